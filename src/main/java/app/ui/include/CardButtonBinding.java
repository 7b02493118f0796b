/*
 * Groups the views of a card layout whose root is a MaterialCardView: one plain Button and three
 * text views. Instances come only from the constructor, which stores each argument as given, and
 * getRoot returns the card.
 */
package app.ui.include;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final Button button;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public CardButtonBinding(@NonNull MaterialCardView root, @NonNull Button button, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
		this.root = root;
		this.button = button;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}
}
