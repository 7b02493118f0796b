/*
 * Groups the views of a card layout whose root is a MaterialCardView: two Material buttons plus a
 * title and a subtitle text. Instances come only from the constructor, which stores each argument
 * as given; getRoot returns the card.
 */
package app.ui.include;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardDualButtonBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Performs no lookup or validation, so the views passed in must already belong to the inflated
	 * card.
	 */
	public CardDualButtonBinding(@NonNull MaterialCardView root, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull TextView titleText, @NonNull TextView subtitleText) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
