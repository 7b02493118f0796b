package location;

import android.view.View;

import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity;
import com.zaltevex.fawrypay.ui.activities.sacn_qr_activity.QrActivity;



import app.ui4.CardDetailsBottomSheet;

/**
 * One listener class for four screens (the geo-location picker's kind 0 is left out with that screen,
 * kept out of the build; the place-search screen's kind 1 with that screen, which no file defines). The constructor overload fixes kind, and onClick casts
 * target back to that screen's type, so kind and target always match.
 */
public final class ClickHandler implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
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
