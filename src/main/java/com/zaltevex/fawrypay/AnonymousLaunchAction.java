/*
 * Validates the launch data held in ZaltevexSdk for an anonymous launch that skips login, then
 * opens BaseActivity or reports why it cannot. ZaltevexSdk.launchAnonymousSDK creates this object
 * when skipLogin is true and passes it to the caller's onPreLaunch. The caller then calls
 * onContinue to go ahead or onStop to drop the launch. Only the activity is captured, so
 * onContinue sees whatever the shared static state holds at the moment it runs.
 */
package com.zaltevex.fawrypay;

import android.app.Activity;
import android.content.Intent;

import com.zaltevex.fawrypay.ui.BaseActivity;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

public final class AnonymousLaunchAction implements PreLaunchContinuation {
    /**
     * Context used only to start BaseActivity on the success path.
     */
    public final Activity activity;

    public AnonymousLaunchAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContinue() {
        ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
        // Ordinal 11 is LaunchMode.ANONYMOUS. With any other mode, or a null mode after clearSdk,
        // onContinue does nothing at all, not even clearSdk.
        if (launchMode != null && launchMode.ordinal() == 11) {
            // Checks run in a fixed order: launch model, merchant, secret code, charge items. Only
            // the first missing item is reported, and only if a callback is stored.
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
                    if ((launchMerchantModel != null ? launchMerchantModel.getSecretCode() : null) == null) {
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                            callback.onFailure("Add Secret key for payment");
                        }
                    } else {
                        ZaltevexLaunchModel zaltevexLaunchModel4 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                        // Only a null charge-items value is rejected; its contents are not
                        // inspected here.
                        if ((zaltevexLaunchModel4 != null ? zaltevexLaunchModel4.getChargeItems() : null) != null) {
                            // On success BaseActivity is requested first and onInit follows. Both
                            // returns skip the clearSdk below, so mode, callback and model stay
                            // set.
                            activity.startActivity(new Intent(activity, BaseActivity.class));
                            PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                            if (callback != null) {
                                callback.onInit();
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
            // Reached only after a failure report, so each rejected launch resets callback, mode
            // and language.
            ZaltevexSdk.INSTANCE.clearSdk();
        }
    }

    @Override
    public final void onStop() {
        // Dropping the launch at the pre-launch step resets the shared state without starting
        // BaseActivity.
        ZaltevexSdk.INSTANCE.clearSdk();
    }
}
