// Stand-in for RecordingClient of com.google.android.gms:play-services-fitness (Google Fit), which
// no registry here serves. Subscribing succeeds; what the phone records is what the tests or the
// start run put into the stand-in history (RecordedFitnessData in stubs/device).
package com.google.android.gms.fitness;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecordingClient {
    RecordingClient() {
    }

    @NonNull
    public Task<Void> subscribe(@NonNull DataType dataType) {
        return Tasks.forResult(null);
    }
}
