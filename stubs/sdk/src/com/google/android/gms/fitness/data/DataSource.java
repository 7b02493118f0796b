// Stand-in for DataSource of com.google.android.gms:play-services-fitness (Google Fit), which no
// registry here serves: the source the weekly steps read names. The stand-in history has one
// source per type, so reads answer the same whichever source is named.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public final class DataSource {
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;

    private DataSource(DataType dataType) {
        this.dataType = dataType;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;

        @NonNull
        public Builder setAppPackageName(@NonNull String packageName) {
            return this;
        }

        @NonNull
        public Builder setDataType(@NonNull DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        @NonNull
        public Builder setStreamName(@NonNull String streamName) {
            return this;
        }

        @NonNull
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        @NonNull
        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(dataType);
        }
    }
}
