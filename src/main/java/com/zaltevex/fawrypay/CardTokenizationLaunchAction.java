/*
 * Checks the shared launch data for card tokenization and opens BaseActivity when it is present.
 * ZaltevexSdk.launchCardTokenization sets the mode and model and passes this object to the
 * caller's onPreLaunch. Only a launch model, a merchant and a customer are required; no secret
 * code or charge items are checked on this path.
 */
package com.zaltevex.fawrypay;

import android.app.Activity;
import android.content.Intent;

import com.zaltevex.fawrypay.ui.BaseActivity;

import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

public final class CardTokenizationLaunchAction implements PreLaunchContinuation {
   public final Activity activity;

   public CardTokenizationLaunchAction(Activity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onContinue() {
      ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
      // Ordinal 14 is CARD_TOKENIZATION; other or null modes do nothing.
      if (launchMode != null && launchMode.ordinal() == 14) {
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
               // A present customer model is the success condition. Success returns before
               // clearSdk, so the shared state stays set.
               if ((zaltevexLaunchModel2 != null ? zaltevexLaunchModel2.getLaunchCustomerModel() : null) != null) {
                  this.activity.startActivity(new Intent(this.activity, BaseActivity.class));
                  PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                  if (callback != null) {
                     callback.onInit();
                  }

                  return;
               }

               PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
               if (callback != null) {
                  callback.onFailure("Add customer details");
               }
            }
         }

         // Reached only after a failure report; resets callback, mode and language.
         ZaltevexSdk.INSTANCE.clearSdk();
      }
   }

   @Override
   public void onStop() {
      // Abandoning at the pre-launch step resets the shared state.
      ZaltevexSdk.INSTANCE.clearSdk();
   }
}
