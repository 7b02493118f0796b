/*
 * Device stand-in: a phone with Google Play services has registered with Firebase Cloud Messaging,
 * and the messaging library keeps the token it got in its own store. Robolectric's phone has no
 * Play services to register with, so tests and the start run put a token in that store, through
 * the library's own Store, as a registered phone would have it.
 */
package com.google.firebase.messaging;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class RegisteredDevice {
    private RegisteredDevice() {
    }

    /** Stores the token for the default Firebase app and this app version. */
    public static void register(Context context, String token) {
        FirebaseApp app = FirebaseApp.getInstance();
        String subtype = FirebaseApp.DEFAULT_APP_NAME.equals(app.getName()) ? "" : app.getPersistenceKey();
        new Store(context).saveToken(subtype, Metadata.getDefaultSenderId(app), token,
                new Metadata(context).getAppVersionCode());
    }
}
