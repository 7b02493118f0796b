package com.zaltevex.fawrypay;

import android.app.Activity;
import android.content.Intent;

import com.zaltevex.fawrypay.ui.BaseActivity;

import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

/**
 * Continuation for card management. It needs a merchant and a customer model, but neither a secret
 * nor charge items.
 */
public final class ManageCardsLaunchAction implements PreLaunchContinuation {
    public final Activity activity;

    public ManageCardsLaunchAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContinue() {
        ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
        // Ordinal 4 is MANAGE_CARDS. Any other mode makes this a no-op.
        if (launchMode != null && launchMode.ordinal() == 4) {
            if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                if (callback != null) {
                    callback.onFailure("Add zaltevex launch model");
                }
            } else {
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) == null) {
                    PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                    if (callback != null) {
                        callback.onFailure("Add merchant details");
                    }
                } else {
                    ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                    // The customer model is the last requirement. Once it is present, BaseActivity
                    // opens and the state is kept.
                    if ((zaltevexLaunchModel2 != null ? zaltevexLaunchModel2.getLaunchCustomerModel() : null) != null) {
                        activity.startActivity(new Intent(activity, BaseActivity.class));
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                            callback.onInit();
                            return;
                        }
                        return;
                    }
                    PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                    if (callback != null) {
                        callback.onFailure("Add customer details");
                    }
                }
            }
            // Reached only from a failure branch.
            ZaltevexSdk.INSTANCE.clearSdk();
        }
    }

    @Override
    public final void onStop() {
        ZaltevexSdk.INSTANCE.clearSdk();
    }
}
