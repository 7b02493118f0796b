/*
 * Groups the views of a toolbar-style card rooted at a MaterialCardView: an image button, a
 * Material button and three text views, all typed as their AppCompat classes. Instances come only
 * from the constructor, which stores each argument as given, and getRoot returns the card.
 */
package app.ui.include;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardToolbarBinding implements ViewBinding {

	@NonNull
	public final MaterialCardView root;

	@NonNull
	public final AppCompatImageButton iconButton;

	@NonNull
	public final MaterialButton button;

	/**
	 * Typed as AppCompatTextView, so code that assigns a plain TextView here does not compile; the
	 * layout's views must be that AppCompat class.
	 */
	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final AppCompatTextView valueText;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Performs no lookup or validation; the order of the three AppCompatTextView arguments decides
	 * which view becomes title, subtitle and value.
	 */
	public CardToolbarBinding(@NonNull MaterialCardView root, @NonNull AppCompatImageButton iconButton, @NonNull MaterialButton button, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText) {
		this.root = root;
		this.iconButton = iconButton;
		this.button = button;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}
}
