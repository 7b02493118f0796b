// Stand-in for HistoryClient of com.google.android.gms:play-services-fitness (Google Fit), which no
// registry here serves. It answers from the readings recorded into it (RecordedFitnessData in
// stubs/device stands for the phone's sensors): a daily total sums today's readings, from local
// midnight, and is an empty data set when there are none; an aggregate read sums the readings of
// each time bucket, with an empty data set for a bucket without readings.
package com.google.android.gms.fitness;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    /** Readings recorded on the phone: data type, time in ms, value. */
    private static final List<Object[]> readings = new ArrayList<>();

    HistoryClient() {
    }

    static void record(DataType dataType, long timeMillis, float value) {
        synchronized (readings) {
            readings.add(new Object[] {dataType, timeMillis, value});
        }
    }

    @NonNull
    public Task<DataSet> readDailyTotal(@NonNull DataType dataType) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(total(dataType, midnight.getTimeInMillis(), System.currentTimeMillis() + 1));
    }

    @NonNull
    public Task<DataReadResponse> readData(@NonNull DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucket = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        for (long bucketStart = start; bucketStart < end; bucketStart += bucket) {
            long bucketEnd = Math.min(bucketStart + bucket, end);
            List<DataSet> dataSets = new ArrayList<>();
            for (DataType dataType : request.getAggregatedDataTypes()) {
                dataSets.add(total(dataType, bucketStart, bucketEnd));
            }
            buckets.add(new Bucket(dataSets));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    /** One point with the sum of the readings taken in [start, end), or none without readings. */
    private static DataSet total(DataType dataType, long start, long end) {
        boolean found = false;
        float sum = 0f;
        synchronized (readings) {
            for (Object[] reading : readings) {
                long time = (Long) reading[1];
                if (reading[0] == dataType && time >= start && time < end) {
                    found = true;
                    sum += (Float) reading[2];
                }
            }
        }
        List<DataPoint> points = new ArrayList<>();
        if (found) {
            points.add(new DataPoint(dataType, start, sum));
        }
        return new DataSet(points);
    }
}
