package location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zaltevex.fawrypay.ui.activities.choose_location_activity.ChooseGeoLocationActivity;
import com.zaltevex.fawrypay.ui.activities.choose_location_activity.ChooseLocationActivity;
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity;
import com.zaltevex.fawrypay.ui.activities.sacn_qr_activity.QrActivity;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ViewIds;

import app.ui4.CardDetailsBottomSheet;

/**
 * One listener class for five screens. The constructor overload fixes kind, and onClick casts
 * target back to that screen's type, so kind and target always match.
 */
public final class ClickHandler implements View.OnClickListener {
    public ClickHandler(ChooseGeoLocationActivity chooseGeoLocationActivity) {
        super();
        this.kind = 0;
        this.target = chooseGeoLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChooseGeoLocationActivity chooseGeoLocationActivity = (ChooseGeoLocationActivity) this.target;
                int access = ChooseGeoLocationActivity.defaultCode;
                chooseGeoLocationActivity.checkLocationSettings();
                return;
            }
            // Clears the search box, hides the cancel icon and empties places, then notifies the
            // adapter so the list redraws empty.
            case 1: {
                ((EditText) ((ChooseLocationActivity) this.target).findCachedView(ViewIds.edSearch)).setText("");
                ImageView ivCancel = (ImageView) ((ChooseLocationActivity) this.target).findCachedView(ViewIds.ivCancel);
                Intrinsics.checkNotNullExpressionValue(ivCancel, "ivCancel");
                // 8 is View.GONE, so the icon also gives up its layout space.
                ivCancel.setVisibility(8);
                ((ChooseLocationActivity) this.target).places.clear();
                ((ChooseLocationActivity) this.target).getAdapter().notifyDataSetChanged();
                return;
            }
            case 2: {
                ((ReceiptActivity) this.target).verifyPayment();
                return;
            }
            case 3: {
                ((QrActivity) this.target).onBackPressed();
                return;
            }
            // Kind 4 is the only value left, so the bottom sheet case is handled by default.
            default: {
                ((CardDetailsBottomSheet) this.target).dismiss();
                return;
            }
        }
    }

    /**
     * Both fields are fixed at construction and never change afterwards.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(ChooseLocationActivity chooseLocationActivity) {
        super();
        this.kind = 1;
        this.target = chooseLocationActivity;
    }

    public ClickHandler(ReceiptActivity receiptActivity) {
        super();
        this.kind = 2;
        this.target = receiptActivity;
    }

    public ClickHandler(QrActivity qrActivity) {
        super();
        this.kind = 3;
        this.target = qrActivity;
    }

    public ClickHandler(CardDetailsBottomSheet cardDetailsBottomSheet) {
        super();
        this.kind = 4;
        this.target = cardDetailsBottomSheet;
    }
}
