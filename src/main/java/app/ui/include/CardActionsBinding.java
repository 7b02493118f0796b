/*
 * Groups the views of a card layout whose root is a MaterialCardView: two Material buttons and
 * three text views. With no bind or inflate method here, instances come only from the constructor,
 * which stores each argument as given, and getRoot returns the card.
 */
package app.ui.include;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionsBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final MaterialButton primaryButton;

	@NonNull
	public final MaterialButton secondaryButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView valueText;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Performs no lookup or check, so callers must pass views already found in the inflated card,
	 * in this argument order.
	 */
	public CardActionsBinding(@NonNull MaterialCardView root, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}
}
