/*
 * Runs the payment-status lookup for a launch that goes through login, once the host app continues
 * past the pre-launch step. ZaltevexSdk.checkPaymentStatus creates it after switching the mode to
 * LOGIN_FOR_ANONYMOUS and hands it to the caller's onPreLaunch. onContinue requires a launch
 * model, a merchant and a secret code. It then passes the order reference and the captured
 * callback to ZaltevexPaymentStatusChecker, and it never starts an activity.
 */
package com.zaltevex.fawrypay;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

import app.resources.ZaltevexPaymentStatusChecker;

/**
 * Continuation for a status lookup started without skipLogin. It reads the launch model and stored
 * callback from ZaltevexSdk when onContinue runs, not at construction.
 */
public final class LoginPaymentStatusAction implements PreLaunchContinuation {
    /**
     * Order reference given as-is to the status checker.
     */
    public final String orderRefNum;
    /**
     * Receives the lookup result. It is captured at construction, so it outlives the null that
     * clearSdk writes into the shared callback.
     */
    public final PaymentCallback paymentCallback;

    public LoginPaymentStatusAction(String orderRefNum, PaymentCallback paymentCallback) {
        this.orderRefNum = orderRefNum;
        this.paymentCallback = paymentCallback;
    }

    @Override
    public void onContinue() {
        ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
        // Ordinal 12 is LOGIN_FOR_ANONYMOUS; with any other or null mode the call is ignored.
        if (launchMode != null && launchMode.ordinal() == 12) {
            // A missing launch model reports "Add launch details", which differs from the
            // anonymous status action's text.
            if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                if (callback != null) {
                    callback.onFailure("Add launch details");
                }
            } else {
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) == null) {
                    PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                    if (callback != null) {
                        callback.onFailure("Add merchant details");
                    }
                } else {
                    // Null unless both the launch model and its merchant are present and the
                    // merchant holds a secret.
                    String str = null;
                    ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                    if (zaltevexLaunchModel2 != null) {
                        LaunchMerchantModel launchMerchantModel = zaltevexLaunchModel2.getLaunchMerchantModel();
                        if (launchMerchantModel != null) {
                            str = launchMerchantModel.getSecretCode();
                        }
                    }
                    if (str != null) {
                        PaymentCallback callback2 = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback2 != null) {
                            // onInit reaches the shared callback before the lookup starts.
                            callback2.onInit();
                        }
                        new ZaltevexPaymentStatusChecker().checkPaymentStatus(this.orderRefNum, this.paymentCallback);
                        // Returns before clearSdk, so the shared state stays set while the lookup
                        // runs.
                        return;
                    } else {
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                            callback.onFailure("Add Secret key for payment");
                        }
                    }
                }
            }
            // Reached only after a failure report.
            ZaltevexSdk.INSTANCE.clearSdk();
        }
    }

    @Override
    public void onStop() {
        // Abandoning the lookup resets callback, mode and language.
        ZaltevexSdk.INSTANCE.clearSdk();
    }
}
