// Device stand-in for the tests and the start run: the phone's step counter and activity sensors as
// Google Fit records them, for the stand-in HistoryClient of stubs/sdk. A reading recorded here is
// what the history answers for its type and time; with none recorded it answers no data (zero).
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class RecordedFitnessData {
    private RecordedFitnessData() {
    }

    /** A reading of dataType (steps, metres or kcal) taken at the given time. */
    public static void record(DataType dataType, long time, TimeUnit timeUnit, float value) {
        HistoryClient.record(dataType, timeUnit.toMillis(time), value);
    }
}
