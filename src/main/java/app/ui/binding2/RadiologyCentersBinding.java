/*
 * Inflates fragment_choose_radiology_center and binds it. inflate looks up eight views by id in a
 * fixed order, wraps the included app bar through TopAppBarBinding, and passes everything to the
 * constructor, which keeps the button, title bar, list, a heading text view and the empty-state
 * container as fields. If any id is not found, inflate throws at the first missing one instead of
 * returning a partial binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

public final class RadiologyCentersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCheckout;

    @NonNull
    public final TopAppBarBinding layoutFragmentTitle;

    @NonNull
    public final RecyclerView recyclerViewMedicalCenters;

    @NonNull
    public final AppCompatTextView tvWhereYouWant;

    @NonNull
    public final ConstraintLayout viewNoResultFound;

    /**
     * Layout ids and field names differ, so keep inflate's mapping in mind: btn_proceed_to_payment
     * becomes btnCheckout, list_centers becomes recyclerViewMedicalCenters,
     * text_where_you_want_rad becomes tvWhereYouWant and view_empty_state becomes
     * viewNoResultFound.
     */
    public RadiologyCentersBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCheckout, @NonNull AppCompatImageView imageSearchNotFound,
            @NonNull TopAppBarBinding layoutFragmentTitle, @NonNull RecyclerView recyclerViewMedicalCenters,
            @NonNull AppCompatTextView tvClinics, @NonNull AppCompatTextView textResultsNotFound,
            @NonNull AppCompatTextView tvWhereYouWant, @NonNull ConstraintLayout viewNoResultFound) {
        this.rootView = rootView;
        this.btnCheckout = btnCheckout;
        this.layoutFragmentTitle = layoutFragmentTitle;
        this.recyclerViewMedicalCenters = recyclerViewMedicalCenters;
        this.tvWhereYouWant = tvWhereYouWant;
        this.viewNoResultFound = viewNoResultFound;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns a binding whose root has no parent, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static RadiologyCentersBinding inflate(@NonNull LayoutInflater inflater) {
        int id;
        // With a null parent and attachToRoot false, the root comes back unattached, and its
        // layout_ attributes are not turned into LayoutParams until it is added to a parent.
        View root = inflater.inflate(R.layout.fragment_choose_radiology_center, null, false);
        // Each step sets id before its lookup, so a break leaves id holding the id that failed.
        missingId: {
            id = R.id.btn_proceed_to_payment;
            MaterialButton btnProceedToPayment = ViewBindings.findChildViewById(root, id);
            if (btnProceedToPayment == null) {
                break missingId;
            }
            id = R.id.image_search_not_found;
            AppCompatImageView imageSearchNotFound = ViewBindings.findChildViewById(root, id);
            if (imageSearchNotFound == null) {
                break missingId;
            }
            id = R.id.layout_app_bar;
            View layoutAppBar = ViewBindings.findChildViewById(root, id);
            if (layoutAppBar == null) {
                break missingId;
            }
            // The app bar is looked up as a plain View and wrapped by TopAppBarBinding.bind before
            // the list is searched.
            TopAppBarBinding topAppBar = TopAppBarBinding.bind(layoutAppBar);
            id = R.id.list_centers;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.text_no_results_found;
            AppCompatTextView textNoResultsFound = ViewBindings.findChildViewById(root, id);
            if (textNoResultsFound == null) {
                break missingId;
            }
            id = R.id.text_results_not_found;
            AppCompatTextView textResultsNotFound = ViewBindings.findChildViewById(root, id);
            if (textResultsNotFound == null) {
                break missingId;
            }
            id = R.id.text_where_you_want_rad;
            AppCompatTextView textWhereYouWantRad = ViewBindings.findChildViewById(root, id);
            if (textWhereYouWantRad == null) {
                break missingId;
            }
            id = R.id.view_empty_state;
            ConstraintLayout viewEmptyState = ViewBindings.findChildViewById(root, id);
            if (viewEmptyState == null) {
                break missingId;
            }
            // Arguments must follow the constructor order; textNoResultsFound fills the sixth
            // position, the tvClinics slot.
            return new RadiologyCentersBinding((ConstraintLayout) root, btnProceedToPayment,
                    imageSearchNotFound, topAppBar, recyclerView, textNoResultsFound,
                    textResultsNotFound, textWhereYouWantRad, viewEmptyState);
        }
        // Reached only after a break; the message carries the resource name of the first missing
        // id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
