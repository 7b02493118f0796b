/*
 * Wraps a card layout whose root is a MaterialCardView, exposing a plain Button and a
 * MaterialButton. Instances come only from the constructor, which stores each argument as given.
 */
package app.ui.include;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardMixedButtonBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final Button button;

	@NonNull
	public final MaterialButton actionButton;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public CardMixedButtonBinding(@NonNull MaterialCardView root, @NonNull Button button, @NonNull MaterialButton actionButton) {
		this.root = root;
		this.button = button;
		this.actionButton = actionButton;
	}
}
