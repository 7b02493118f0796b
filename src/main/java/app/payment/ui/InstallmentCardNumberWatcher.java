/*
 * After each edit, stores an installments row's card number in the card detail, with whitespace
 * removed by the adapter. Nothing is stored if no launch model is set, payment uses a card token,
 * or there is no card detail.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import listeners.EditTexts;

import app.resources.ViewIds;

import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;

public final class InstallmentCardNumberWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.InstallmentsViewHolder holder;

    public InstallmentCardNumberWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
        this.holder = installmentsViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            String cardNumber = EditTexts.readText((EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber), "itemView.etCardNumber");
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                // Example: "4111 1111 1111 1111" in the field is stored as 4111111111111111, so
                // the grouping spaces never reach the card detail.
                cardDetail.setCardNumber(this.holder.adapter.removeWhitespaces(cardNumber));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
