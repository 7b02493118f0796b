/*
 * Wraps a card layout whose root is a MaterialCardView and exposes its single Button as a field;
 * instances come only from the constructor.
 */
package app.ui.include;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardSimpleButtonBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final Button button;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Arguments must be the views of the inflated card, given in this order.
	 */
	public CardSimpleButtonBinding(@NonNull MaterialCardView root, @NonNull Button button, @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
		this.root = root;
		this.button = button;
	}
}
