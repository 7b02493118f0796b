// Stand-in for DataReadRequest of com.google.android.gms:play-services-fitness (Google Fit), which
// no registry here serves: an aggregate read of some data types over a time range, bucketed by time.
package com.google.android.gms.fitness.request;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final List<DataType> aggregatedDataTypes;
    private final long bucketMillis;
    private final long startMillis;
    private final long endMillis;

    private DataReadRequest(Builder builder) {
        aggregatedDataTypes = Collections.unmodifiableList(new ArrayList<>(builder.aggregatedDataTypes));
        bucketMillis = builder.bucketMillis;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
    }

    @NonNull
    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    public long getBucketDuration(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static class Builder {
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();
        private long bucketMillis;
        private long startMillis;
        private long endMillis;

        @NonNull
        public Builder aggregate(@NonNull DataType inputDataType) {
            aggregatedDataTypes.add(inputDataType);
            return this;
        }

        /**
         * The data source is ignored here, unlike the real builder, which reads the aggregate from
         * that source; only the output type is kept.
         */
        @NonNull
        public Builder aggregate(@NonNull DataSource dataSource, @NonNull DataType outputDataType) {
            aggregatedDataTypes.add(outputDataType);
            return this;
        }

        @NonNull
        public Builder bucketByTime(int duration, @NonNull TimeUnit timeUnit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            }
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        @NonNull
        public Builder setTimeRange(long start, long end, @NonNull TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        @NonNull
        public DataReadRequest build() {
            // Unlike the real builder, which requires a bucketing strategy when aggregating, this
            // build accepts a request without bucketByTime and leaves the bucket length at 0.
            if (startMillis <= 0 || endMillis <= startMillis) {
                throw new IllegalStateException("Must specify a valid time interval");
            }
            if (aggregatedDataTypes.isEmpty()) {
                throw new IllegalStateException("Must specify at least one data source or data type");
            }
            return new DataReadRequest(this);
        }
    }
}
