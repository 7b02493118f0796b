/*
 * Binds a layout whose FrameLayout root holds a single divider view. The static bind looks up that
 * one child and either builds the binding or throws a NullPointerException naming the missing ID.
 */
package app.ui.include;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class DividerBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final View divider;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public DividerBinding(@NonNull FrameLayout root, @NonNull View divider) {
		this.root = root;
		this.divider = divider;
	}

	@NonNull
	public static DividerBinding bind(@NonNull View rootView) {
		// With only one required child, a plain if replaces the labelled block the multi-view bind
		// methods use.
		int id = R.id.divider;
		View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
		if (divider == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The cast requires rootView to be a FrameLayout; any other type fails with
		// ClassCastException.
		return new DividerBinding((FrameLayout) rootView, divider);
	}
}
