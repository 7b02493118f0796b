/*
 * Binds a step row layout rooted at a LinearLayout, holding an icon and a step text. The static
 * bind finds iv_step and then tv_step, and the first one missing ends the search with a
 * NullPointerException naming its ID.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class StepBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final LinearLayout stepLayout;

	@NonNull
	public final TextView stepText;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public StepBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull LinearLayout stepLayout, @NonNull TextView stepText) {
		this.root = root;
		this.icon = icon;
		this.stepLayout = stepLayout;
		this.stepText = stepText;
	}

	@NonNull
	public static StepBinding bind(@NonNull View rootView) {
		// Updated before each lookup so the error path reports the exact missing child; if iv_step
		// is found but tv_step is not, the message names tv_step.
		int id;
		missingId: {
			id = R.id.iv_step;
			ImageView icon = ViewBindings.findChildViewById(rootView, R.id.iv_step);
			if (icon == null) {
				break missingId;
			}

			LinearLayout stepLayout = (LinearLayout) rootView;
			id = R.id.tv_step;
			TextView stepText = ViewBindings.findChildViewById(rootView, R.id.tv_step);
			if (stepText == null) {
				break missingId;
			}

			// The cast requires rootView to be a LinearLayout; any other type fails with
			// ClassCastException.
			return new StepBinding((LinearLayout) rootView, icon, stepLayout, stepText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
