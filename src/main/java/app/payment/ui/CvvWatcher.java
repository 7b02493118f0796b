/*
 * After each edit, copies the CVV from a row's etCvv field, as entered, into the adapter's card
 * detail. The outer class serves CardViewHolder rows and OnYellowCard serves YellowCardViewHolder
 * rows. Both write only when a launch model exists, payment is not by card token, and the adapter
 * returns a card detail.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.resources.ViewIds;

import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;
import kotlin.jvm.internal.Intrinsics;
import app.payment.ui.PaymentMethodsAdapter.YellowCardViewHolder;

public final class CvvWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.CardViewHolder holder;

    public CvvWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
        this.holder = cardViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            // The card detail is fetched before the view is read, so a missing detail skips the
            // etCvv lookup altogether.
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCvv);
                // The CVV is stored as raw text with no trimming or length check, so each partly
                // typed value overwrites the stored one.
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

    /**
     * Yellow-card twin; its nested ifs apply the same three conditions as the outer class.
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
            if (zaltevexLaunchModel != null) {
                if (!zaltevexLaunchModel.getPayWithCardToken()) {
                    CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
                    if (cardDetail != null) {
                        EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCvv);
                        // Throws if etCvv is not found in this row's view, before anything is
                        // stored.
                        Intrinsics.checkNotNullExpressionValue(editText, "itemView.etCvv");
                        cardDetail.setCvv(editText.getText().toString());
                    }
                }
            }
        }
    }
}
