/*
 * Takes the whole expiry text for an installments row from the adapter's TextChangedListener hook
 * and splits it at "/". Month and year are stored in the card detail unless no launch model is set
 * or payment uses a card token.
 */
package app.payment.ui;

import com.zaltevex.fawrypay.ZaltevexSdk;

import java.util.List;

import payment.model.CardDetail2;
import payment.model.ZaltevexLaunchModel;

public final class InstallmentExpiryWatcher implements PaymentMethodsAdapter.TextChangedListener {
    public final PaymentMethodsAdapter.InstallmentsViewHolder holder;

    public InstallmentExpiryWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
        this.holder = installmentsViewHolder;
    }

    @Override
    public void onTextChanged(String str) {
        String year = "";
        String month = "";
        // Splits "MM/YY"; missing parts stay empty
        try {
            List parts = kotlin.text.StringsKt.split(str, new String[]{"/"}, false, 0);
            month = (String) parts.get(0);
            // Example: "03/27" gives "03" and "27"; "03" alone sets the month, then get(1) throws
            // and is caught, leaving the year as initialised.
            year = (String) parts.get(1);
        } catch (Exception unused) {
        }
        ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
        // Parsing runs before this check, so it happens even when the values are then discarded.
        if (zaltevexLaunchModel != null && !zaltevexLaunchModel.getPayWithCardToken()) {
            CardDetail2 cardDetail = this.holder.adapter.getCardDetail();
            if (cardDetail != null) {
                cardDetail.setCardExpiryMonth(month);
            }
            CardDetail2 cardDetail2 = this.holder.adapter.getCardDetail();
            if (cardDetail2 != null) {
                cardDetail2.setCardExpiryYear(year);
            }
        }
    }
}
