/*
 * After each edit, copies the card holder name from an installments row's etCardHolderName field
 * into the adapter's card detail. The write is skipped when no launch model is set, when payment
 * uses a card token, or when there is no card detail.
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

public final class InstallmentCardHolderWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.InstallmentsViewHolder holder;

    public InstallmentCardHolderWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
        this.holder = installmentsViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            // The name is read before the card detail is checked, so the view lookup happens even
            // when nothing is stored.
            String cardHolderName = EditTexts.readText((EditText) this.holder.itemView.findViewById(ViewIds.etCardHolderName), "itemView.etCardHolderName");
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                cardDetail.setCardHolderName(cardHolderName);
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
