package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;

/**
 * Stores the CVV text in the card detail. Nothing happens without a launch model, when paying with
 * a card token, or when the card detail is null.
 */
public final class CvvWatcher implements TextWatcher {
    public final YellowCardViewHolder holder;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public CvvWatcher(YellowCardViewHolder yellowCardViewHolder) {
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
                    Intrinsics.checkNotNullExpressionValue(editText, "itemView.etCvv");
                    // The text is stored exactly as typed, with no trimming or length check.
                    cardDetail.setCvv(editText.getText().toString());
                }
            }
        }
    }
}
