/*
 * Wraps a card layout whose root is a MaterialCardView and exposes one text view; instances come
 * only from the constructor.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final TextView textView;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * textView is set from the subtitle argument, so code reading textView gets the card's
	 * subtitle view.
	 */
	public CardTextBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout firstAction, @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
		this.root = root;
		this.textView = subtitle;
	}
}
