/*
 * Click handler for the notification choice in the mobile-wallet row's pair of radio options. A
 * tap when senNotification is already true does nothing. Otherwise it sets senNotification and
 * clears scanQR on the adapter so the two flags stay opposite, swaps the checked and unchecked
 * radio images, and shows the mobile number label, input and divider that the QR choice hides.
 */
package app.payment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.DrawableResources;
import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationRadioClickListener implements View.OnClickListener {
    public final MobileWalletViewHolder holder;

    public NotificationRadioClickListener(MobileWalletViewHolder mobileWalletViewHolder) {
        this.holder = mobileWalletViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null flag is treated like false, so the tap still applies.
        if (this.holder.adapter.getSenNotification() != null) {
            Boolean senNotification = this.holder.adapter.getSenNotification();
            Intrinsics.checkNotNull(senNotification);
            if (senNotification.booleanValue()) {
                return;
            }
        }
        this.holder.adapter.setSenNotification(true);
        this.holder.adapter.setScanQR(false);
        ImageView checkedRadio = (ImageView) this.holder.itemView.findViewById(ViewIds.ivRadioNotification);
        // Both radio images are set on each tap, because the QR radio may still show as checked;
        // drawables load through the adapter's context.
        checkedRadio.setImageDrawable(ContextCompat.getDrawable(this.holder.adapter.mContext, DrawableResources.ic_radio_btn_checked));
        ImageView uncheckedRadio = (ImageView) this.holder.itemView.findViewById(ViewIds.ivRadioQR);
        uncheckedRadio.setImageDrawable(ContextCompat.getDrawable(this.holder.adapter.mContext, DrawableResources.ic_radio_unchecked));
        TextView textView = (TextView) this.holder.itemView.findViewById(ViewIds.tvMobileNumber);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvMobileNumber");
        // These three views are made visible together; QrRadioClickListener sets the same three to
        // GONE.
        textView.setVisibility(View.VISIBLE);
        EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.edMobileNumber);
        Intrinsics.checkNotNullExpressionValue(editText, "itemView.edMobileNumber");
        editText.setVisibility(View.VISIBLE);
        View divider = this.holder.itemView.findViewById(ViewIds.viewEd);
        Intrinsics.checkNotNullExpressionValue(divider, "itemView.viewEd");
        divider.setVisibility(View.VISIBLE);
    }
}
