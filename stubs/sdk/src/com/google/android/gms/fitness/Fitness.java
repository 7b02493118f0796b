// Stand-in for Fitness of com.google.android.gms:play-services-fitness (Google Fit), which no
// registry here serves: the entry point to the history and recording clients.
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Fitness {
    private Fitness() {
    }

    @NonNull
    public static HistoryClient getHistoryClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
        return new HistoryClient();
    }

    @NonNull
    public static RecordingClient getRecordingClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
        return new RecordingClient();
    }
}
