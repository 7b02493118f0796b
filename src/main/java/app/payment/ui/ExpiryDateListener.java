/*
 * Text-change listener for a card expiry field. It splits the typed text on "/" into month and
 * year and writes both into the adapter's card detail, but only when the SDK launch model exists
 * and is not set to pay with a card token.
 */
package app.payment.ui;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.util.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;

import java.util.List;

public final class ExpiryDateListener implements TextChangedListener {
    public final YellowCardViewHolder holder;

    public ExpiryDateListener(YellowCardViewHolder yellowCardViewHolder) {
        this.holder = yellowCardViewHolder;
    }

    @Override
    public void onTextChanged(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String month = "";
        String year = "";
        try {
            // For "12/25" month becomes "12" and year "25"; for "12" the second get throws, so
            // month keeps "12" and year stays empty.
            List<String> strings = StringUtils.split$default(text, new String[]{"/"}, false, 0, 6);
            month = strings.get(0);
            year = strings.get(1);
        } catch (Exception e) {
            // Input without both "/"-separated parts leaves the missing ones empty.
        }
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            // The card detail is fetched and null-checked separately for month and year, so a
            // missing detail skips the write without an exception.
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                cardDetail.setCardExpiryMonth(month);
            }
            CardDetail2 yearCardDetail = this.holder.adapter.getCardDetail();
            if (yearCardDetail != null) {
                yearCardDetail.setCardExpiryYear(year);
            }
        }
    }
}
