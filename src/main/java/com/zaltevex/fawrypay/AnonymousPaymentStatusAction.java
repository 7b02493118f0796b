/*
 * Runs the anonymous payment-status lookup once the host app lets the pre-launch step continue.
 * ZaltevexSdk.checkPaymentStatus builds it when skipLogin is set and hands it to the caller's
 * onPreLaunch. onContinue rechecks the stored launch model, merchant and secret code, then passes
 * the order reference to ZaltevexPaymentStatusChecker. No activity is started on any path.
 */
package com.zaltevex.fawrypay;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

import app.resources.ZaltevexPaymentStatusChecker;

/**
 * Continuation for a status lookup started with skipLogin set. Only orderRefNum and the result
 * callback are captured; everything else is read from ZaltevexSdk when onContinue runs.
 */
public final class AnonymousPaymentStatusAction implements PreLaunchContinuation {
    /**
     * Order reference handed unchanged to the status checker; it is not validated here, so null or
     * empty values reach the checker as given.
     */
    public final String orderRefNum;
    /**
     * Receives the lookup result. At construction it is the same object stored as ZaltevexSdk's
     * callback, but as a final field it keeps its reference after clearSdk nulls the shared one.
     */
    public final PaymentCallback paymentCallback;

    public AnonymousPaymentStatusAction(String orderRefNum, PaymentCallback paymentCallback) {
        this.orderRefNum = orderRefNum;
        this.paymentCallback = paymentCallback;
    }

    @Override
    public final void onContinue() {
        ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
        // Ordinal 11 is ANONYMOUS; with any other or a null mode the call is ignored and nothing
        // is cleared.
        if (launchMode != null && launchMode.ordinal() == 11) {
            // There is no customer or charge-items check on this path; a non-null secret code is
            // the last requirement.
            if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                if (callback != null) {
                    callback.onFailure("Add launch model details");
                }
            } else {
                ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) == null) {
                    PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                    if (callback != null) {
                        callback.onFailure("Add merchant details");
                    }
                } else {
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
                            // onInit goes to the shared stored callback before the lookup starts,
                            // while the lookup result goes to the field-held callback.
                            callback2.onInit();
                        }
                        new ZaltevexPaymentStatusChecker().checkPaymentStatus(this.orderRefNum, this.paymentCallback);
                        // Returns before clearSdk, so the shared mode and model stay set while the
                        // lookup runs.
                        return;
                    } else {
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                            callback.onFailure("Add Secret key for payment");
                        }
                    }
                }
            }
            // Reached only after one of the three failure reports.
            ZaltevexSdk.INSTANCE.clearSdk();
        }
    }

    @Override
    public final void onStop() {
        // Abandoning the lookup before it starts resets callback, mode and language.
        ZaltevexSdk.INSTANCE.clearSdk();
    }
}
