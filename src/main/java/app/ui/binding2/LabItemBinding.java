/*
 * Binds a lab list item whose ConstraintLayout root contains a button, a lab name and a title.
 * bind checks the button, then the name, then the title, and throws with the resource name of the
 * first absent ID; on success it builds the binding. Each text view is then reachable under two
 * field names.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView textLabName;

    @NonNull
    public final MaterialTextView textTitle;

    // The same views under the names the prescription details screen uses.
    @NonNull
    public final MaterialTextView tvSectionTitle;

    @NonNull
    public final MaterialTextView tvLabNamesList;

    public LabItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBook,
            @NonNull MaterialTextView textLabName, @NonNull MaterialTextView textTitle) {
        this.rootView = rootView;
        this.textLabName = textLabName;
        this.textTitle = textTitle;
        // The aliases point at the same objects, so text set through tvSectionTitle shows in
        // textTitle and the reverse.
        this.tvSectionTitle = textTitle;
        this.tvLabNamesList = textLabName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LabItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        missingId: {
            // The button is required, so a layout without btn_book throws here before either text
            // view is looked up.
            id = R.id.btn_book;
            MaterialButton btnBook = ViewBindings.findChildViewById(rootView, id);
            if (btnBook == null) {
                break missingId;
            }

            id = R.id.text_lab_name;
            MaterialTextView textLabName = ViewBindings.findChildViewById(rootView, id);
            if (textLabName == null) {
                break missingId;
            }

            id = R.id.text_title;
            MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new LabItemBinding((ConstraintLayout) rootView, btnBook, textLabName, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
