// Stand-in for Places of com.google.android.libraries.places:places, whose served versions no
// longer hold the autocomplete widget the app uses and pull in Compose. Initialization keeps the
// API key; the autocomplete intent builder requires it, as the real SDK does.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(@NonNull Context context, @NonNull String apiKey) {
        if (apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
