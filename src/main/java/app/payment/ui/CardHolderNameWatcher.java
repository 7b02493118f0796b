package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import listeners.EditTexts;

import app.resources.ViewIds;

import payment.model.ZaltevexLaunchModel;

/**
 * Copies the typed cardholder name into the adapter's card detail.
 */
public final class CardHolderNameWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.CardViewHolder holder;

    public CardHolderNameWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
        this.holder = cardViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        // This is skipped when there is no launch model or when paying with a card token. The name
        // is stored exactly as read from the field.
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            String cardHolderName = EditTexts.readText((EditText) this.holder.itemView.findViewById(ViewIds.etCardHolderName), "itemView.etCardHolderName");
            this.holder.adapter.getCardDetail().setCardHolderName(cardHolderName);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
