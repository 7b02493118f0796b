/*
 * Validates the shared launch data for an AVL launch and opens BaseActivity when it is complete.
 * ZaltevexSdk.launchAVL sets mode AVL, stores the model and passes this object to the caller's
 * onPreLaunch. onContinue checks, in order, the launch model, merchant, customer, secret code and
 * charge items. The first missing one is reported through the stored callback and the SDK state is
 * cleared, while onStop drops the launch outright.
 */
package com.zaltevex.fawrypay;

import android.app.Activity;
import android.content.Intent;

import com.zaltevex.fawrypay.ui.BaseActivity;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

public final class AvlLaunchAction implements PreLaunchContinuation {
    /**
     * Context for starting BaseActivity on success.
     */
    public final Activity activity;

    public AvlLaunchAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContinue() {
        ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
        // Ordinal 13 is AVL; any other or null mode leaves onContinue doing nothing.
        if (launchMode != null && launchMode.ordinal() == 13) {
            // A null launch model reports the same "Add merchant details" text as a missing
            // merchant, so the two cases cannot be told apart from the message.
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
                    ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                    // AVL additionally needs a customer model, which the anonymous launch actions
                    // do not check.
                    if ((zaltevexLaunchModel2 != null ? zaltevexLaunchModel2.getLaunchCustomerModel() : null) == null) {
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                            callback.onFailure("Add customer details");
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
                            // Only a null charge-items value fails; the contents are not
                            // inspected.
                            if ((zaltevexLaunchModel4 != null ? zaltevexLaunchModel4.getChargeItems() : null) != null) {
                                // BaseActivity is requested before onInit is sent.
                                activity.startActivity(new Intent(activity, BaseActivity.class));
                                PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                                if (callback != null) {
                                    callback.onInit();
                                }
                                // Returns before clearSdk, so the shared mode, callback and model
                                // stay set after a successful start.
                                return;
                            }
                            PaymentCallback callback2 = ZaltevexSdk.INSTANCE.getCallback();
                            if (callback2 != null) {
                                callback2.onFailure("Add items to charge user.");
                            }
                        }
                    }
                }
            }
            // Runs after any of the five failure reports and resets callback, mode and language.
            ZaltevexSdk.INSTANCE.clearSdk();
        }
    }

    @Override
    public final void onStop() {
        // Dropping the launch clears the shared state without opening anything.
        ZaltevexSdk.INSTANCE.clearSdk();
    }
}
