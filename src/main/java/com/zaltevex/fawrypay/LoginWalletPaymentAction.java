/*
 * Validates the shared launch data and starts a mobile-wallet payment for a launch that goes
 * through login. ZaltevexSdk.launchMWalletPayment builds it when skipLogin is false and passes it
 * to the caller's onPreLaunch. onContinue checks the launch model, merchant, secret code and that
 * wallet info exists. It then calls hitR2PWalletPayment for NOTIFICATION or hitQRWalletPayment for
 * any other option.
 */
package com.zaltevex.fawrypay;

import com.zaltevex.fawrypay.models.MWalletOptions;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;
import payment.model.MWalletInfo;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

import app.payment4.ZaltevexWalletPayments;

public final class LoginWalletPaymentAction implements PreLaunchContinuation {
   /**
    * May be null; onContinue reports "Add mobile wallet info" in that case instead of
    * dereferencing it.
    */
   public final MWalletInfo mWalletInfo;
   /**
    * Receives the wallet payment result and keeps its reference after clearSdk.
    */
   public final PaymentCallback paymentCallback;

   public LoginWalletPaymentAction(MWalletInfo mWalletInfo, PaymentCallback paymentCallback) {
      super();
      this.mWalletInfo = mWalletInfo;
      this.paymentCallback = paymentCallback;
   }

   @Override
   public void onContinue() {
      ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
      // Ordinal 12 is LOGIN_FOR_ANONYMOUS; other or null modes make onContinue a no-op.
      if (launchMode != null && launchMode.ordinal() == 12) {
         PaymentCallback callback;
         if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
            callback = ZaltevexSdk.INSTANCE.getCallback();
            if (callback != null) {
               callback.onFailure("Add launch details");
            }
         } else {
            ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
            if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) == null) {
               callback = ZaltevexSdk.INSTANCE.getCallback();
               if (callback != null) {
                  callback.onFailure("Add merchant details");
               }
            } else {
               String secretCode = null;
               zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
               if (zaltevexLaunchModel != null) {
                  LaunchMerchantModel launchMerchantModel = zaltevexLaunchModel.getLaunchMerchantModel();
                  if (launchMerchantModel != null) {
                     secretCode = launchMerchantModel.getSecretCode();
                  }
               }

               if (secretCode == null) {
                  callback = ZaltevexSdk.INSTANCE.getCallback();
                  if (callback != null) {
                     callback.onFailure("Add Secret key for payment");
                  }
               } else {
                  // Only the wallet info object is checked here; the mobile-number check done on
                  // the anonymous path is not made.
                  if (this.mWalletInfo != null) {
                     callback = ZaltevexSdk.INSTANCE.getCallback();
                     if (callback != null) {
                        // onInit is sent before either payment request.
                        callback.onInit();
                     }

                     if (this.mWalletInfo.getSelectedOption() == MWalletOptions.NOTIFICATION) {
                        // String.valueOf converts the mobile number to text for the request; a
                        // null number becomes the text "null".
                        new ZaltevexWalletPayments().hitR2PWalletPayment(String.valueOf(this.mWalletInfo.getMobileNumber()), this.paymentCallback);
                        return;
                     }

                     // Any non-NOTIFICATION option, including a null selection, takes the QR
                     // request.
                     new ZaltevexWalletPayments().hitQRWalletPayment(this.paymentCallback);
                     return;
                  }

                  // Reached when the secret code exists but mWalletInfo is null.
                  PaymentCallback failureCallback = ZaltevexSdk.INSTANCE.getCallback();
                  if (failureCallback != null) {
                     failureCallback.onFailure("Add mobile wallet info");
                  }
               }
            }
         }

         // Reset after any failure report; the two payment requests return before it.
         ZaltevexSdk.INSTANCE.clearSdk();
      }
   }

   @Override
   public void onStop() {
      // Abandoning before the payment request resets the shared state.
      ZaltevexSdk.INSTANCE.clearSdk();
   }
}
