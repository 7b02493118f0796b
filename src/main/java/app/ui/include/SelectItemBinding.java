/*
 * Inflates and binds a selectable list item layout with a ConstraintLayout root, a check icon and
 * title and subtitle texts. The static inflate builds the view from its layout resource,
 * optionally adds it to a parent, then looks up the three children in order and throws a
 * NullPointerException naming the first one missing. getRoot returns the inflated
 * ConstraintLayout.
 */
package app.ui.include;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class SelectItemBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView checkIcon;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public static SelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater build layout params from the
		// parent while returning the item's own root view, which the lookups below need.
		View root = inflater.inflate(R.layout.item_select_item_layout, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		// Holds the ID being looked up; on break it names the child that returned null, for
		// example tv_title when iv_check and tv_subtitle were found.
		int id;
		missingId: {
			id = R.id.iv_check;
			ImageView checkIcon = ViewBindings.findChildViewById(root, R.id.iv_check);
			if (checkIcon == null) {
				break missingId;
			}

			id = R.id.tv_subtitle;
			TextView subtitleText = ViewBindings.findChildViewById(root, R.id.tv_subtitle);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_title);
			if (titleText == null) {
				break missingId;
			}

			// The cast requires the layout's top view to be a ConstraintLayout.
			return new SelectItemBinding((ConstraintLayout) root, checkIcon, subtitleText, titleText);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public SelectItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView checkIcon, @NonNull TextView subtitleText, @NonNull TextView titleText) {
		this.root = root;
		this.checkIcon = checkIcon;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
	}
}
