/*
 * Groups a ConstraintLayout holding an image button, a RecyclerView and a title text view.
 * Instances come only from the constructor, which stores each argument as given, and getRoot
 * returns the ConstraintLayout.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonListBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageButton button;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView title;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public ImageButtonListBinding(@NonNull ConstraintLayout root, @NonNull ImageButton button, @NonNull RecyclerView list, @NonNull TextView title) {
		this.root = root;
		this.button = button;
		this.list = list;
		this.title = title;
	}
}
