/*
 * Binds the views of an address entry layout rooted at a LinearLayout: an editable address field,
 * two text labels and one more child view, all exposed as public final fields. The static bind
 * checks five child IDs in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException carrying its resource name. The constructor runs only after every lookup
 * has succeeded, so a returned binding never holds a null view.
 */
package app.ui.include;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddressInputBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final TextInputEditText addressInput;

	@NonNull
	public final TextView addressText;

	@NonNull
	public final TextView detectLocationText;

	@NonNull
	public final View referralView;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public AddressInputBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull TextInputEditText addressInput, @NonNull TextInputLayout view, @NonNull TextView addressText, @NonNull TextView detectLocationText, @NonNull View referralView) {
		this.root = root;
		this.container = container;
		this.addressInput = addressInput;
		this.addressText = addressText;
		this.detectLocationText = detectLocationText;
		this.referralView = referralView;
	}

	@NonNull
	public static AddressInputBinding bind(@NonNull View rootView) {
		// Always holds the ID of the lookup being tried; for example, if edit_address and il are
		// found but text_address is not, the exception names text_address.
		int id;
		missingId: {
			// The cast runs before any lookup, so a root that is not a LinearLayout fails with
			// ClassCastException even when all children exist.
			LinearLayout root = (LinearLayout) rootView;
			id = R.id.edit_address;
			// findChildViewById is generic, so a view of another class under this ID fails with
			// ClassCastException at this assignment instead of returning null.
			TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, R.id.edit_address);
			if (addressInput == null) {
				break missingId;
			}

			id = R.id.il;
			TextInputLayout view = ViewBindings.findChildViewById(rootView, R.id.il);
			if (view == null) {
				break missingId;
			}

			id = R.id.text_address;
			TextView addressText = ViewBindings.findChildViewById(rootView, R.id.text_address);
			if (addressText == null) {
				break missingId;
			}

			id = R.id.text_detect_location;
			TextView detectLocationText = ViewBindings.findChildViewById(rootView, R.id.text_detect_location);
			if (detectLocationText == null) {
				break missingId;
			}

			id = R.id.view_referral;
			View viewReferral = ViewBindings.findChildViewById(rootView, R.id.view_referral);
			if (viewReferral == null) {
				break missingId;
			}

			return new AddressInputBinding((LinearLayout) rootView, root, addressInput, view, addressText, detectLocationText, viewReferral);
		}
		// Reached only by a break; the normal path returns inside the labelled block.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
