// Stand-in for DataPoint of com.google.android.gms:play-services-fitness (Google Fit), which no
// registry here serves: one reading of a data type, from its start time. The real service builds
// these; the public constructor is the stand-in HistoryClient's.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final long startNanos;
    private final float value;

    public DataPoint(DataType dataType, long startMillis, float value) {
        this.dataType = dataType;
        this.startNanos = TimeUnit.MILLISECONDS.toNanos(startMillis);
        this.value = value;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    @NonNull
    public Value getValue(@NonNull Field field) {
        if (!dataType.getFields().contains(field)) {
            throw new IllegalArgumentException(field + " not a field of " + dataType);
        }
        return new Value(field.format, value);
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS);
    }
}
