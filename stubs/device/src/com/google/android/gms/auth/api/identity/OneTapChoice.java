/*
 * Test hook of the device stand-in for One Tap sign-in (stubs.device.PlayServicesOneTap): the
 * user's choice on the account sheet the screen opened, answered to the screen as the sheet's
 * result: an account (a credential with its Google ID token, as the library reads it) or cancel.
 */
package com.google.android.gms.auth.api.identity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import org.robolectric.shadows.ShadowActivity;

import stubs.device.PlayServicesOneTap;

public final class OneTapChoice {
    private OneTapChoice() {
    }

    /** The user picks the account (e-mail, name) on the sheet the activity's screen opened. */
    public static void account(Activity activity, String email, String name, String idToken) {
        Intent result = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, result, "status");
        SafeParcelableSerializer.serializeToIntentExtra(
                new SignInCredential(email, name, null, null, null, null, idToken, null, null), result, "sign_in_credential");
        answer(activity, Activity.RESULT_OK, result);
    }

    /** The user closes the sheet without choosing. */
    public static void cancel(Activity activity) {
        Intent result = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_CANCELED, result, "status");
        answer(activity, Activity.RESULT_CANCELED, result);
    }

    private static void answer(Activity activity, int resultCode, Intent result) {
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentSenderRequest request = screen.getLastIntentSenderRequest();
        Intent sheet = screen.getNextStartedActivity();
        if (request == null || sheet == null || !PlayServicesOneTap.SHEET.equals(sheet.getAction())) {
            throw new IllegalStateException("no One Tap sheet is open");
        }
        screen.callOnActivityResult(request.requestCode, resultCode, result);
    }
}
