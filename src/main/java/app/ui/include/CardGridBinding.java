/*
 * Collects a card grid laid out in a ConstraintLayout, exposing three image buttons and two
 * Material cards as public fields. Instances come only from the constructor, and getRoot returns
 * the ConstraintLayout.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardGridBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageButton firstButton;

	@NonNull
	public final ImageButton secondButton;

	@NonNull
	public final ImageButton thirdButton;

	@NonNull
	public final MaterialCardView firstCard;

	@NonNull
	public final MaterialCardView secondCard;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Arguments follow a fixed order: root, three buttons, two icons, two cards, then the text
	 * views as the first card's subtitle, title and value followed by the second card's; views
	 * swapped between same-typed slots still compile, so the order must match the layout.
	 */
	public CardGridBinding(@NonNull ConstraintLayout root, @NonNull ImageButton firstButton, @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard, @NonNull TextView firstSubtitle, @NonNull TextView firstTitle, @NonNull TextView firstValue, @NonNull TextView secondSubtitle, @NonNull TextView secondTitle, @NonNull TextView secondValue) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.firstCard = firstCard;
		this.secondCard = secondCard;
	}
}
