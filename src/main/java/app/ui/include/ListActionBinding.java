/*
 * Groups a ConstraintLayout holding an image button, a Material button, a check box, a
 * RecyclerView and a label. Instances come only from the constructor, which stores each argument
 * as given, and getRoot returns the ConstraintLayout.
 */
package app.ui.include;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ListActionBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageButton button;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final CheckBox checkBox;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView label;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	/**
	 * Each argument has a distinct view type except the root, so the compiler catches most
	 * misordered calls; the views must come from the inflated layout.
	 */
	public ListActionBinding(@NonNull ConstraintLayout root, @NonNull ImageButton button, @NonNull MaterialButton actionButton, @NonNull CheckBox checkBox, @NonNull RecyclerView list, @NonNull TextView label) {
		this.root = root;
		this.button = button;
		this.actionButton = actionButton;
		this.checkBox = checkBox;
		this.list = list;
		this.label = label;
	}
}
