/*
 * Click handler shared by the two cards of EmergencyFragment, which picks its action by the index
 * it was built with. Index 0 opens LiveChatActivity with the fixed group id "2", and index 1
 * starts an emergency call for a logged-in user or asks the fragment for login. The owner is cast
 * to EmergencyFragment on every click, so it must be one.
 */
package com.lorvonex.emergency.ui.emergency_host;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;

import com.lorvonex.emergency.ui.emergency_call_waiting.EmergencyCallWaitingActivity;

import common.app.data.model.ApiResponse;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast on each click; EmergencyFragment passes itself here.
     */
    public final Object owner;
    public final int index;

    public ButtonClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (index) {
            // General help: open the live chat
            case 0:
                Context context = ((EmergencyFragment) owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                LiveChatActivity.start(context, "2");
                return;
            // Emergency: start a call when a user is available, otherwise ask for login
            case 1:
                if (((EmergencyFragment) owner).getViewModel().isLoggedIn()) {
                    EmergencyFragment emergencyFragment = (EmergencyFragment) owner;
                    Pair[] pairs = new Pair[2];
                    ApiResponse user = ((EmergencyFragment) owner).getViewModel().getUser();
                    // Both event parameters fall back to null when the view model has no user, so
                    // the event is still logged, just with empty values.
                    pairs[0] = new kotlin.Pair("UserId", user != null ? Integer.valueOf(user.getPatientId()) : null);
                    ApiResponse currentUser = ((EmergencyFragment) owner).getViewModel().getUser();
                    pairs[1] = new kotlin.Pair("City", currentUser != null ? currentUser.getCityId() : null);
                    emergencyFragment.logEvent("StartEmergencyCall", BundleKt.bundleOf(pairs));
                    ((EmergencyFragment) owner).startActivity(new Intent(((EmergencyFragment) owner).requireContext(), EmergencyCallWaitingActivity.class));
                } else {
                    ((EmergencyFragment) owner).requireLogin();
                }
                return;
            default:
                throw null;
        }
    }
}
