/*
 * Wraps a card layout whose root is a MaterialCardView and exposes its two Material buttons;
 * instances come only from the constructor.
 */
package app.ui.include;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ScrollCardBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * The ScrollView argument, named title, must be passed even though callers read only the root
	 * and the two buttons.
	 */
	public ScrollCardBinding(@NonNull MaterialCardView root, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull ScrollView title) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}
}
