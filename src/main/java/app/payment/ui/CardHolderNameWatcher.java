/*
 * After each edit, copies the card holder name from a row's etCardHolderName field into the
 * adapter's card detail. The outer class serves CardViewHolder rows and OnYellowCard serves
 * YellowCardViewHolder rows, with the same logic. Both skip the write when no launch model is set
 * or when the launch model says payment uses a card token.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import listeners.EditTexts;

import app.resources.ViewIds;

import payment.model.ZaltevexLaunchModel;
import app.payment.ui.PaymentMethodsAdapter.YellowCardViewHolder;

public final class CardHolderNameWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.CardViewHolder holder;

    public CardHolderNameWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
        this.holder = cardViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        // With a card token the typed fields are not collected, so the card detail is left
        // untouched; a null launch model is handled the same way.
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            // The name is read from the holder's view, not from the Editable passed in.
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

    /**
     * Yellow-card twin of the outer watcher; it differs only in the holder type it reads from.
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
                EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCardHolderName);
                String readText = EditTexts.readText(editText, "itemView.etCardHolderName");
                this.holder.adapter.getCardDetail().setCardHolderName(readText);
            }
        }
    }
}
