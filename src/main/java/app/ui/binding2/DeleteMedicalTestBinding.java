/*
 * Inflates the delete-medical-test dialog layout and binds its delete and keep buttons plus its
 * title and description texts. inflate builds the view tree with no parent, then looks up four
 * child ids one by one. The first absent id ends the block and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DeleteMedicalTestBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Typed as a plain Button, so any Button subclass passes the assignment in inflate, while
     * keepButton must be a MaterialButton or a ClassCastException follows.
     */
    @NonNull
    public final Button deleteButton;

    @NonNull
    public final MaterialButton keepButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    public DeleteMedicalTestBinding(@NonNull MaterialCardView rootView,
            @NonNull Button deleteButton, @NonNull MaterialButton keepButton,
            @NonNull TextView descriptionText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.keepButton = keepButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteMedicalTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element are not resolved against
        // any container, so whoever shows this view supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_delete_medical_test, null, false);
        int id;

        missingId: {
            id = R.id.btn_delete_medication;
            Button deleteButton = ViewBindings.findChildViewById(root, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.btn_keep_my_medication;
            MaterialButton keepButton = ViewBindings.findChildViewById(root, id);
            if (keepButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView descriptionText = ViewBindings.findChildViewById(root, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a layout whose root is not a
            // MaterialCardView throws ClassCastException here.
            return new DeleteMedicalTestBinding((MaterialCardView) root, deleteButton, keepButton,
                    descriptionText, titleText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
