/*
 * Turns an SMS Retriever broadcast into a callback. On a successful retrieval it takes the first
 * run of six digits from the message text and passes it to listener.onSuccess, and on a timeout it
 * calls listener.onFailure. The listener is a public field set from outside; while it is null,
 * each result is dropped.
 */
package com.lorvonex.se7etak.auth.presentation.view.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class SmsBroadcastReceiver extends BroadcastReceiver {

    public static interface OtpCallback {
        void onSuccess(String code);

        void onFailure();
    }

    /**
     * Read on every broadcast, so it can be swapped or cleared between messages.
     */
    public OtpCallback listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = null;
        Matcher matcher = null;
        // Broadcasts with any other action are ignored entirely.
        if (Intrinsics.areEqual("com.google.android.gms.auth.api.phone.SMS_RETRIEVED",intent.getAction())) {
            Bundle extras = intent.getExtras();
            Integer statusCode = null;
            Status status = (Status) (extras != null ? extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") : null);

            if (status != null) {
                statusCode = status.getStatusCode();
            }
            // Only SUCCESS (0) leads to code extraction, and TIMEOUT (15) calls onFailure. Any other
            // or missing status notifies nobody.
            if (statusCode != null && statusCode == CommonStatusCodes.SUCCESS) {
                if (extras != null) {
                    message = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                }
                String messageString = (String) message;
                // find returns the first six consecutive digits anywhere in the text: for "Code
                // 1234567" it yields "123456". A text with at most five digits in a row gives no
                // match and no callback.
                Pattern pattern = Pattern.compile("\\d{6}");

                Log.d("TAG", "onReceive: message received");

                if (messageString != null) {
                    matcher = pattern.matcher(messageString);
                }
                // A missing message, or one with no six-digit run, ends here without notifying the
                // listener.
                if (matcher != null && matcher.find()) {
                    Log.d("TAG", "onReceive: code found, pattern: " + pattern + " ");
                    if (listener != null) {
                        OtpCallback callback = listener;
                        if (callback != null) {
                            callback.onSuccess(matcher.group(0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            if (statusCode != null && statusCode == CommonStatusCodes.TIMEOUT && listener != null) {
                OtpCallback callback = listener;
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }
    }
}
