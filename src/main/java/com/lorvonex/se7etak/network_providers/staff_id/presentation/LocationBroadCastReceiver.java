/*
 * Runs an optional no-argument callback on every broadcast this receiver gets, whatever its intent
 * or action. The callback comes from the constructor or the public field, and it may be replaced
 * at any time.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Broadcast receiver that runs the given callback whenever a broadcast is received.
 */
public final class LocationBroadCastReceiver extends BroadcastReceiver {
    public Function0<Unit> callback = null;


    public LocationBroadCastReceiver() { }

    public LocationBroadCastReceiver(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) intent.getAction();

        if (intent != null) intent.toUri(Intent.URI_INTENT_SCHEME);

        // Reading the field once keeps the null check and the call on the same reference.
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
