package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.resources.ViewIds;
import listeners.EditTexts;
import payment.model.ZaltevexLaunchModel;

/**
 * Copies the typed holder name into the adapter's card detail, but only when a launch model exists
 * and does not pay with a card token.
 */
public final class CardHolderNameWatcher implements TextWatcher {
    public final YellowCardViewHolder holder;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public CardHolderNameWatcher(YellowCardViewHolder yellowCardViewHolder) {
        this.holder = yellowCardViewHolder;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCardHolderName);
            String readText = EditTexts.readText(editText, "itemView.etCardHolderName");
            // Requires getCardDetail() to be non-null at this point, since this watcher has no
            // null guard, unlike the number and CVV watchers.
            this.holder.adapter.getCardDetail().setCardHolderName(readText);
        }
    }
}
