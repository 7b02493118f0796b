/*
 * Pairs a nested ActionBarBinding header with a RecyclerView inside a ConstraintLayout root.
 */
package app.ui.include;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerWithHeaderBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	/**
	 * A binding rather than a view, so the header's own children are read through its fields;
	 * getRoot here still returns the outer ConstraintLayout.
	 */
	@NonNull
	public final ActionBarBinding header;

	@NonNull
	public final RecyclerView list;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public RecyclerWithHeaderBinding(@NonNull ConstraintLayout root, @NonNull ActionBarBinding header, @NonNull RecyclerView list) {
		this.root = root;
		this.header = header;
		this.list = list;
	}
}
