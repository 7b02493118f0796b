/*
 * Validates the shared launch data and starts a mobile-wallet payment for an anonymous launch that
 * skips login. ZaltevexSdk.launchMWalletPayment builds it with the wallet info and callback and
 * passes it to the caller's onPreLaunch. onContinue checks, in order, the launch model, the
 * merchant, the secret code and, for NOTIFICATION only, a mobile number. It then calls
 * hitR2PWalletPayment for NOTIFICATION or hitQRWalletPayment for any other option.
 */
package com.zaltevex.fawrypay;

import com.zaltevex.fawrypay.models.MWalletOptions;

import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;
import payment.model.MWalletInfo;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

import app.payment4.ZaltevexWalletPayments;

public final class AnonymousWalletPaymentAction implements PreLaunchContinuation {
   /**
    * Must be non-null once onContinue reaches the wallet checks, because getSelectedOption is
    * called on it without a null test.
    */
   public final MWalletInfo mWalletInfo;
   /**
    * Receives the wallet payment result; it keeps its reference even after clearSdk nulls the
    * shared callback.
    */
   public final PaymentCallback paymentCallback;

   public AnonymousWalletPaymentAction(MWalletInfo mWalletInfo, PaymentCallback paymentCallback) {
      super();
      this.mWalletInfo = mWalletInfo;
      this.paymentCallback = paymentCallback;
   }

   @Override
   public void onContinue() {
      ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
      // Ordinal 11 is ANONYMOUS; any other or null mode makes onContinue a no-op.
      if (launchMode != null && launchMode.ordinal() == 11) {
         PaymentCallback callback;
         if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
            callback = ZaltevexSdk.INSTANCE.getCallback();
            if (callback != null) {
               callback.onFailure("Add launch model details");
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
                  MWalletOptions selectedOption = this.mWalletInfo.getSelectedOption();
                  MWalletOptions notification = MWalletOptions.NOTIFICATION;
                  // A missing mobile number is rejected only for NOTIFICATION. For any other
                  // option a null number passes, because the QR branch never reads it.
                  if (selectedOption == notification && this.mWalletInfo.getMobileNumber() == null) {
                     callback = ZaltevexSdk.INSTANCE.getCallback();
                     if (callback != null) {
                        callback.onFailure("Add mobile number info");
                     }
                  } else {
                     // onInit is sent before either payment request is made.
                     PaymentCallback initCallback = ZaltevexSdk.INSTANCE.getCallback();
                     if (initCallback != null) {
                        initCallback.onInit();
                     }

                     if (this.mWalletInfo.getSelectedOption() == notification) {
                        // The earlier check guarantees a non-null mobile number here, so
                        // String.valueOf receives a real value to convert.
                        new ZaltevexWalletPayments().hitR2PWalletPayment(String.valueOf(this.mWalletInfo.getMobileNumber()), this.paymentCallback);
                        return;
                     }

                     // Every option other than NOTIFICATION takes this path, including a null
                     // selection, because null never equals NOTIFICATION.
                     new ZaltevexWalletPayments().hitQRWalletPayment(this.paymentCallback);
                     return;
                  }
               }
            }
         }

         // Reached only after a failure report; both successful requests return before this reset.
         ZaltevexSdk.INSTANCE.clearSdk();
      }
   }

   @Override
   public void onStop() {
      // Abandoning before the payment request resets the shared callback, mode and language.
      ZaltevexSdk.INSTANCE.clearSdk();
   }
}
