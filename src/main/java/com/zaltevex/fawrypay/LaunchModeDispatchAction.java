/*
 * Acts as the generic continuation built by ZaltevexSdk.launchSdk: onContinue switches on the
 * stored launch mode and applies per-mode requirements before opening BaseActivity. PAYMENT and
 * ADDRESS_SHIPPING need merchant, customer, secret code and charge items. MANAGE_ADDRESS needs
 * merchant, customer and a customer password, and MANAGE_CARDS needs merchant and customer. Any
 * other mode, or a null mode, skips every check and opens BaseActivity directly. A failed check is
 * reported through the stored callback and followed by clearSdk, while a successful start leaves
 * the shared state in place.
 */
package com.zaltevex.fawrypay;

import android.app.Activity;
import android.content.Intent;

import com.zaltevex.fawrypay.ui.BaseActivity;

import payment.model.LaunchCustomerModel;
import payment.model.LaunchMerchantModel;
import payment.model.ZaltevexLaunchModel;

import payment.PaymentCallback;
import payment.PreLaunchContinuation;

public final class LaunchModeDispatchAction implements PreLaunchContinuation {
   /**
    * Context for every BaseActivity start in this class, both the checked ones and the unchecked
    * fallback.
    */
   public final Activity activity;

   public LaunchModeDispatchAction(Activity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onContinue() {
      ZaltevexSdk.LaunchMode launchMode = ZaltevexSdk.INSTANCE.getLaunchMode();
      // A null mode skips the switch and falls through to the unchecked start at the end. The
      // single-mode actions differ: they ignore a null mode.
      if (launchMode != null) {
         switch (launchMode.ordinal()) {
            // Ordinal 0 is PAYMENT.
            case 0: {
               // A missing launch model and a missing merchant both report "Add merchant details".
               if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                  PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                  if (callback != null) {
                     callback.onFailure("Add merchant details");
                  }
               } else {
                  ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                  // Merchant presence is tested first; its failure is handled by the else branch
                  // at the end of this case.
                  if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) != null) {
                     ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                     if ((zaltevexLaunchModel2 != null ? zaltevexLaunchModel2.getLaunchCustomerModel() : null) == null) {
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                           callback.onFailure("Add customer details");
                        }
                     } else {
                        ZaltevexLaunchModel zaltevexLaunchModel3 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                        LaunchMerchantModel launchMerchantModel = zaltevexLaunchModel3 != null ? zaltevexLaunchModel3.getLaunchMerchantModel() : null;
                        // The secret code comes from the merchant model. launchSdk, which builds
                        // this action, has already replaced a null or blank secret with "-"
                        // through setSecretCode.
                        if ((launchMerchantModel != null ? launchMerchantModel.getSecretCode() : null) == null) {
                           PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                           if (callback != null) {
                              callback.onFailure("Add Secret key for payment");
                           }
                        } else {
                           ZaltevexLaunchModel zaltevexLaunchModel4 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                           // Only a null charge-items value fails; its contents are not inspected.
                           if ((zaltevexLaunchModel4 != null ? zaltevexLaunchModel4.getChargeItems() : null) != null) {
                              // BaseActivity is requested, then onInit is sent. The return skips
                              // both the clearSdk below and the fallback start after the switch.
                              this.activity.startActivity(new Intent(this.activity, BaseActivity.class));
                              PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                              if (callback != null) {
                                 callback.onInit();
                              }

                              return;
                           } else {
                              PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                              if (callback != null) {
                                 callback.onFailure("Add items to charge user.");
                              }
                           }
                        }
                     }
                  } else {
                     PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                     if (callback != null) {
                        callback.onFailure("Add merchant details");
                     }
                  }
               }

               // Every failure branch of this case ends here. Returning after the reset keeps the
               // unchecked fallback start from also running.
               ZaltevexSdk.INSTANCE.clearSdk();
               return;
            }
            // Ordinal 2 is MANAGE_ADDRESS. Instead of a secret code and charge items, this case
            // requires the customer's password.
            case 2: {
               if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                  PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                  if (callback != null) {
                     callback.onFailure("Add merchant details");
                  }
               } else {
                  ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                  if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) != null) {
                     ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                     if ((zaltevexLaunchModel2 != null ? zaltevexLaunchModel2.getLaunchCustomerModel() : null) == null) {
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                           callback.onFailure("Add customer details");
                        }
                     } else {
                        // Stays false unless a customer model with a non-null password is found.
                        // Each value is re-read from the shared model rather than reused from the
                        // check above.
                        boolean hasPassword = false;
                        ZaltevexLaunchModel zaltevexLaunchModel3 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                        if (zaltevexLaunchModel3 != null) {
                           LaunchCustomerModel launchCustomerModel = zaltevexLaunchModel3.getLaunchCustomerModel();
                           if (launchCustomerModel != null) {
                              hasPassword = launchCustomerModel.getCustomerPassword() != null;
                           }
                        }

                        // Only the password's presence is checked, not its content.
                        if (hasPassword) {
                           this.activity.startActivity(new Intent(this.activity, BaseActivity.class));
                           PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                           if (callback != null) {
                              callback.onInit();
                           }

                           return;
                        }

                        // Reached when a customer exists but its password is null.
                        PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                        if (callback != null) {
                           callback.onFailure("Add customer password");
                        }
                     }
                  } else {
                     PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                     if (callback != null) {
                        callback.onFailure("Add merchant details");
                     }
                  }
               }

               // Common exit for every failure in the MANAGE_ADDRESS case.
               ZaltevexSdk.INSTANCE.clearSdk();
               return;
            }
            // Ordinal 4 is MANAGE_CARDS. Only merchant and customer are required, the same
            // requirements as ManageCardsLaunchAction.
            case 4: {
               if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                  PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                  if (callback != null) {
                     callback.onFailure("Add merchant details");
                  }
               } else {
                  ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                  if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) != null) {
                     ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                     if ((zaltevexLaunchModel2 != null ? zaltevexLaunchModel2.getLaunchCustomerModel() : null) != null) {
                        // Success returns before clearSdk, leaving mode and model set.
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
                  } else {
                     PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                     if (callback != null) {
                        callback.onFailure("Add merchant details");
                     }
                  }
               }

               // Common exit for both MANAGE_CARDS failures.
               ZaltevexSdk.INSTANCE.clearSdk();
               return;
            }
            // Ordinal 7 is ADDRESS_SHIPPING; its checks and messages are identical to the PAYMENT
            // case.
            case 7: {
               if (ZaltevexSdk.INSTANCE.getZaltevexLaunchModel() == null) {
                  PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                  if (callback != null) {
                     callback.onFailure("Add merchant details");
                  }
               } else {
                  ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
                  if ((zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null) != null) {
                     ZaltevexLaunchModel zaltevexLaunchModel2 = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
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
                           // As in PAYMENT, a null charge-items value is the only one rejected.
                           if ((zaltevexLaunchModel4 != null ? zaltevexLaunchModel4.getChargeItems() : null) != null) {
                              this.activity.startActivity(new Intent(this.activity, BaseActivity.class));
                              PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                              if (callback != null) {
                                 callback.onInit();
                              }

                              return;
                           } else {
                              PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                              if (callback != null) {
                                 callback.onFailure("Add items to charge user.");
                              }
                           }
                        }
                     }
                  } else {
                     PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
                     if (callback != null) {
                        callback.onFailure("Add merchant details");
                     }
                  }
               }

               // Common exit for every ADDRESS_SHIPPING failure.
               ZaltevexSdk.INSTANCE.clearSdk();
               return;
            }
            // Modes without a case, such as LOGIN (1) or ANONYMOUS (11), leave the switch here and
            // reach the unchecked start.
            default:
               break;
         }
      }

      // Reached for a null mode or any uncased mode. BaseActivity opens with no validation, and
      // clearSdk is not called.
      this.activity.startActivity(new Intent(this.activity, BaseActivity.class));
      // onInit is sent only when a callback is stored; a null callback still lets BaseActivity
      // open.
      PaymentCallback callback = ZaltevexSdk.INSTANCE.getCallback();
      if (callback != null) {
         callback.onInit();
      }
   }

   @Override
   public void onStop() {
      // Dropping the launch resets callback, mode and language regardless of mode.
      ZaltevexSdk.INSTANCE.clearSdk();
   }
}
