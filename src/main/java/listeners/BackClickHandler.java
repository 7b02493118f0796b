package listeners;

import android.view.View;

import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity;

/**
 * Starts payment verification on the receipt screen. (Its kind 0, the add-anonymous-card
 * screen's back, is gone with that screen, which no file defines.)
 */
public final class BackClickHandler implements View.OnClickListener {

	public final int kind;
	public final Object target;


	public BackClickHandler(
			ReceiptActivity activity
	) {
		kind = 1;
		target = activity;
	}

	@Override
	public final void onClick(View arg) {

		switch( kind ) {
			default: {
				((ReceiptActivity) target).verifyPayment();
				break;
			}
		}

	}

}
