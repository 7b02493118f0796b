/*
 * After every edit, stores the card number from a row's etCardNumber field in the adapter's card
 * detail, with whitespace removed. The outer class serves CardViewHolder rows and OnYellowCard
 * serves YellowCardViewHolder rows, with identical logic. Nothing is stored when the launch model
 * is absent, when it says payment uses a card token, or when the adapter has no card detail.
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
import app.payment.ui.PaymentMethodsAdapter.YellowCardViewHolder;

public final class CardNumberWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.CardViewHolder holder;

    public CardNumberWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
        this.holder = cardViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            String cardNumber = EditTexts.readText((EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber), "itemView.etCardNumber");
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            // A null card detail means there is nothing to update, so the edit is dropped instead
            // of failing.
            if (cardDetail != null) {
                // Example: field text "4111 1111 1111 1111" is stored as 4111111111111111 via
                // removeWhitespaces.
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

    /**
     * Same as the outer watcher, but bound to a YellowCardViewHolder.
     */
    public static final class OnYellowCard implements TextWatcher {
        public final YellowCardViewHolder holder;

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        public OnYellowCard(YellowCardViewHolder yellowCardViewHolder) {
            this.holder = yellowCardViewHolder;
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
            if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
                // The field is read directly rather than taken from the Editable passed in.
                EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
                String readText = EditTexts.readText(editText, "itemView.etCardNumber");
                CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
                if (cardDetail != null) {
                    cardDetail.setCardNumber(this.holder.adapter.removeWhitespaces(readText));
                }
            }
        }
    }
}
