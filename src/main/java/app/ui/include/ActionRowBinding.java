/*
 * Holds typed references to the views of one row layout whose root is a LinearLayout, and hands
 * that root out through getRoot as the ViewBinding contract requires. The static bind method looks
 * up each required child by ID in a fixed order and builds the binding only when every lookup
 * succeeds; the first child that is absent ends the search and becomes a NullPointerException
 * naming its ID.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class ActionRowBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView contentText;

	@NonNull
	public final TextView titleText;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public ActionRowBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView contentText, @NonNull TextView titleText, @NonNull ConstraintLayout view) {
		this.root = root;
		this.icon = icon;
		this.contentText = contentText;
		this.titleText = titleText;
	}

	@NonNull
	public static ActionRowBinding bind(@NonNull View rootView) {
		// Reassigned before each lookup, so after a break out of the labelled block it still names
		// the child whose lookup returned null; if iv_action and tv_content are found but tv_title
		// is not, the message names tv_title.
		int id;
		missingId: {
			id = R.id.iv_action;
			ImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv_action);
			if (icon == null) {
				break missingId;
			}

			id = R.id.tv_content;
			TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tv_content);
			if (contentText == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.view;
			ConstraintLayout view = ViewBindings.findChildViewById(rootView, R.id.view);
			if (view == null) {
				break missingId;
			}

			// The cast assumes rootView is the row's LinearLayout root; any other view type fails
			// here with ClassCastException rather than the missing-ID error.
			return new ActionRowBinding((LinearLayout) rootView, icon, contentText, titleText, view);
		}
		// getResourceName turns the numeric ID into its readable resource name, so the message
		// shows the layout ID rather than a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
