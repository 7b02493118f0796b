/*
 * After each edit, copies the raw CVV text from an installments row's etCvv field into the
 * adapter's card detail. This happens only when a launch model exists, payment is not by card
 * token, and a card detail is present.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.resources.ViewIds;

import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;

public final class InstallmentCvvWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.InstallmentsViewHolder holder;

    public InstallmentCvvWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
        this.holder = installmentsViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            // The view is looked up only after the card detail is known to exist.
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCvv);
                // No trimming or length check is applied, so each partial entry overwrites the
                // stored CVV.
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
