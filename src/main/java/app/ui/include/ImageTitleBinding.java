/*
 * Wraps a ConstraintLayout holding an image and a text view, exposing both as fields; instances
 * come only from the constructor.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTitleBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView text;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Both root and view are ConstraintLayout, so swapping them still compiles; the root argument
	 * must be the layout's top view.
	 */
	public ImageTitleBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull TextView text, @NonNull ConstraintLayout view) {
		this.root = root;
		this.image = image;
		this.text = text;
	}
}
