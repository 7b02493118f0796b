package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.resources.ViewIds;

import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;

/**
 * Copies the typed CVV into the adapter's card detail.
 */
public final class CvvWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.CardViewHolder holder;

    public CvvWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
        this.holder = cardViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        // The same gate as the other card watchers applies: a launch model must exist and payment
        // must not be by card token.
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                // The text is read from the field itself, not from the Editable passed in.
                EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCvv);
                cardDetail.setCvv(editText.getText().toString());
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
