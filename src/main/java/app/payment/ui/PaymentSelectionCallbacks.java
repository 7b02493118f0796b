/*
 * Declares what a payment screen's host must provide: notices when a method, card or installment
 * is chosen, a yellow-card check, and the installment plans valid for an amount.
 */
package app.payment.ui;

import java.util.ArrayList;

import payment.model.InstallmentPlanHolder;
import payment.model.PaymentMethod;

public interface PaymentSelectionCallbacks {


     void  onPaymentMethodSelected (PaymentMethod paymentMethod);
     void onCardSelected();
     void onInstallmentSelected();
     boolean isValidYellowCard(String yellowCard);
     ArrayList<InstallmentPlanHolder> validInstallmentPlans(String amount);


    }
