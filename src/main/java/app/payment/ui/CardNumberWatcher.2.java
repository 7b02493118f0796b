package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import listeners.EditTexts;
import app.resources.ViewIds;
import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;

/**
 * Copies the typed card number into the adapter's card detail.
 */
public final class CardNumberWatcher implements TextWatcher {
    public final YellowCardViewHolder holder;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public CardNumberWatcher(YellowCardViewHolder yellowCardViewHolder) {
        this.holder = yellowCardViewHolder;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        // Nothing is stored without a launch model or when paying with a card token. The text goes
        // through removeWhitespaces first, and a null card detail drops the value.
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
            String readText = EditTexts.readText(editText, "itemView.etCardNumber");
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                cardDetail.setCardNumber(this.holder.adapter.removeWhitespaces(readText));
            }
        }
    }
}
