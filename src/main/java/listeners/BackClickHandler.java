package listeners;

import android.view.View;

import com.zaltevex.fawrypay.ui.activities.add_anonymous_card_activity.AddAnonymousCardActivity;
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity;

/**
 * Kind 0 makes the card screen go back, and any other kind starts payment verification on the
 * receipt screen.
 */
public final class BackClickHandler implements View.OnClickListener {

	public final int kind;
	public final Object target;

	public BackClickHandler(
			AddAnonymousCardActivity activity
	) {
		kind = 0;
		target = activity;
	}

	public BackClickHandler(
			ReceiptActivity activity
	) {
		kind = 1;
		target = activity;
	}

	@Override
	public final void onClick(View arg) {

		switch( kind ) {
			case 0: {
				((AddAnonymousCardActivity) target).onBackPressed();
				break;
			}
			// This is a default branch, not case 1, so any kind other than 0 casts target to
			// ReceiptActivity.
			default: {
				((ReceiptActivity) target).verifyPayment();
				break;
			}
		}

	}

}
