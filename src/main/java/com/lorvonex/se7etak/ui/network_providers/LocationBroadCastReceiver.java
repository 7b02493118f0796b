/*
 * Receives broadcasts and, for each one, runs an optional no-argument callback supplied at
 * construction or assigned later; with no callback, receiving has no effect outside this method.
 */
package com.lorvonex.se7etak.ui.network_providers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationBroadCastReceiver extends BroadcastReceiver {
    /**
     * Public and mutable, so it can be set after construction; null means onReceive invokes
     * nothing.
     */
    public Function0<Unit> callback;

    public LocationBroadCastReceiver() {
        this.callback = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The descriptions are built but not output
        StringBuilder sb = new StringBuilder();
        sb.append("Action: ");
        String str = null;
        sb.append(intent == null ? null : intent.getAction());
        sb.append('\n');
        sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("URI: ");
        if (intent != null) {
            // Flag 1 is Intent.URI_INTENT_SCHEME, giving the intent: URI form.
            str = intent.toUri(1);
        }
        sb2.append(str);
        sb2.append('\n');
        sb2.toString();
        // Reading the field once into a local means a reassignment to null between the check and
        // the call cannot cause a NullPointerException.
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public LocationBroadCastReceiver(Function0<Unit> callback) {
        this.callback = callback;
    }
}
