/*
 * Validates the shared launch data for an anonymous launch that goes through login, then opens
 * BaseActivity. ZaltevexSdk.launchAnonymousSDK builds it when skipLogin is false, after setting
 * mode LOGIN_FOR_ANONYMOUS, and passes it to the caller's onPreLaunch. onContinue checks the
 * launch model, merchant, secret code and charge items in that order, the same requirements as
 * AnonymousLaunchAction under a different mode. onStop drops the launch.
 */
package com.zaltevex.fawrypay;

import android.app.Activity;
import android.content.Intent;

import com.zaltevex.fawrypay.ui.BaseActivity;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

public final class LoginForAnonymousLaunchAction implements PreLaunchContinuation {
    /**
     * Context for starting BaseActivity on success.
     */
    public final Activity activity;

    public LoginForAnonymousLaunchAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContinue() {
        ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
        // Ordinal 12 is LOGIN_FOR_ANONYMOUS; any other or null mode makes onContinue a no-op.
        if (launchMode != null && launchMode.ordinal() == 12) {
            // A null launch model and a null merchant report the same "Add merchant details" text.
            if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                if (callback != null) {
                    callback.onFailure("Add merchant details");
                }
            } else {
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) == null) {
                    PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                    if (callback != null) {
                        callback.onFailure("Add merchant details");
                    }
                } else {
                    ZaltevexLaunchModel zaltevexLaunchModel3 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                    LaunchMerchantModel launchMerchantModel = zaltevexLaunchModel3 != null ? zaltevexLaunchModel3.getLaunchMerchantModel() : null;
                    // Checks only for a null secret; the launch methods store "-" for a blank one
                    // before this action exists.
                    if ((launchMerchantModel != null ? launchMerchantModel.getSecretCode() : null) == null) {
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                            callback.onFailure("Add Secret key for payment");
                        }
                    } else {
                        ZaltevexLaunchModel zaltevexLaunchModel4 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                        // Only a null charge-items value fails; the contents are not inspected.
                        if ((zaltevexLaunchModel4 != null ? zaltevexLaunchModel4.getChargeItems() : null) != null) {
                            // BaseActivity is requested before onInit is sent.
                            activity.startActivity(new Intent(activity, BaseActivity.class));
                            PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                            if (callback != null) {
                                callback.onInit();
                                // Both returns skip clearSdk, so after a successful start the
                                // shared mode, callback and model stay set.
                                return;
                            }
                            return;
                        }
                        PaymentCallback callback2 = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback2 != null) {
                            callback2.onFailure("Add items to charge user.");
                        }
                    }
                }
            }
            // Reached only after a failure report; resets callback, mode and language.
            ZaltevexSdk.INSTANCE.clearSdk();
        }
    }

    @Override
    public final void onStop() {
        // Abandoning at the pre-launch step clears the shared state without starting anything.
        ZaltevexSdk.INSTANCE.clearSdk();
    }
}
