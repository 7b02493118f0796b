/*
 * Handles a tap on the QR radio of a mobile-wallet row exactly as QrRadioClickListener does. An
 * already true scanQR makes the click a no-op. Otherwise the adapter's flags flip to scanQR true
 * and senNotification false, the radio images swap so the QR radio reads as checked, and the
 * mobile number label, input and divider are hidden and the input text cleared.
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

public final class QrRadioClickListenerAlt implements View.OnClickListener {
    public final MobileWalletViewHolder holder;

    public QrRadioClickListenerAlt(MobileWalletViewHolder mobileWalletViewHolder) {
        this.holder = mobileWalletViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null scanQR is handled like false and the selection proceeds.
        if (this.holder.adapter.getScanQR() != null) {
            Boolean scanQR = this.holder.adapter.getScanQR();
            Intrinsics.checkNotNull(scanQR);
            if (scanQR.booleanValue()) {
                return;
            }
        }
        this.holder.adapter.setScanQR(true);
        // Clearing senNotification lets the next tap on the notification radio pass its
        // early-return check.
        this.holder.adapter.setSenNotification(false);
        ImageView checkedRadio = (ImageView) this.holder.itemView.findViewById(ViewIds.ivRadioQR);
        checkedRadio.setImageDrawable(ContextCompat.getDrawable(this.holder.adapter.mContext, DrawableResources.ic_radio_btn_checked));
        ImageView uncheckedRadio = (ImageView) this.holder.itemView.findViewById(ViewIds.ivRadioNotification);
        uncheckedRadio.setImageDrawable(ContextCompat.getDrawable(this.holder.adapter.mContext, DrawableResources.ic_radio_unchecked));
        TextView textView = (TextView) this.holder.itemView.findViewById(ViewIds.tvMobileNumber);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvMobileNumber");
        // Hiding with GONE collapses the row's mobile number area instead of leaving blank space.
        textView.setVisibility(View.GONE);
        EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.edMobileNumber);
        Intrinsics.checkNotNullExpressionValue(editText, "itemView.edMobileNumber");
        editText.setVisibility(View.GONE);
        View divider = this.holder.itemView.findViewById(ViewIds.viewEd);
        Intrinsics.checkNotNullExpressionValue(divider, "itemView.viewEd");
        divider.setVisibility(View.GONE);
        // The same input view is looked up again and emptied, so no earlier number remains when
        // the notification option makes it visible once more.
        EditText mobileNumberInput = (EditText) this.holder.itemView.findViewById(ViewIds.edMobileNumber);
        mobileNumberInput.setText("");
    }
}
