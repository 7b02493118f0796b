/*
 * Binds a doctor list item whose ConstraintLayout root holds a logo, a doctor photo, an expand
 * arrow, a LinearLayout and four text views. bind looks up eight children by ID in a fixed
 * sequence, with the root itself standing in as cvView, and throws naming the first absent ID;
 * otherwise it builds the binding from the found views. Callers then read the public fields to
 * fill in one item.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class DoctorItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cvAppLogo;

    /**
     * Refers to the same object as rootView, because bind sets it from the root rather than from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout cvView;

    @NonNull
    public final ImageView ivDoctor;

    @NonNull
    public final ImageView ivExpandedArrow;

    @NonNull
    public final TextView tvCallStatus;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDrName;

    @NonNull
    public final TextView tvSpeciality;

    public DoctorItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView cvAppLogo,
            @NonNull ConstraintLayout cvView,
            @NonNull ImageView ivDoctor, @NonNull ImageView ivExpandedArrow,
            @NonNull LinearLayout llEndViews,
            @NonNull TextView tvCallStatus, @NonNull TextView tvDate,
            @NonNull TextView tvDrName, @NonNull TextView tvSpeciality) {
        this.rootView = rootView;
        this.cvAppLogo = cvAppLogo;
        this.cvView = cvView;
        this.ivDoctor = ivDoctor;
        this.ivExpandedArrow = ivExpandedArrow;
        this.tvCallStatus = tvCallStatus;
        this.tvDate = tvDate;
        this.tvDrName = tvDrName;
        this.tvSpeciality = tvSpeciality;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DoctorItemBinding2 bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        missingId: {
            // The logo lookup comes first, so a layout missing it fails here, before the root is
            // cast or any other child is checked.
            id = R.id.cv_se7etak;
            ImageView cvAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (cvAppLogo == null) {
                break missingId;
            }

            // No lookup happens here: the root is cast, so a root that is not a ConstraintLayout
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout cvView = (ConstraintLayout) rootView;

            id = R.id.iv_doctor;
            ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
            if (ivDoctor == null) {
                break missingId;
            }

            id = R.id.iv_expanded_arrow;
            ImageView ivExpandedArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivExpandedArrow == null) {
                break missingId;
            }

            id = R.id.ll_end_views;
            LinearLayout llEndViews = ViewBindings.findChildViewById(rootView, id);
            if (llEndViews == null) {
                break missingId;
            }

            id = R.id.tv_call_status;
            TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCallStatus == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_dr_name;
            TextView tvDrName = ViewBindings.findChildViewById(rootView, id);
            if (tvDrName == null) {
                break missingId;
            }

            id = R.id.tv_speciality;
            TextView tvSpeciality = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciality == null) {
                break missingId;
            }

            // The root's type was already proven by the earlier cast, so this cast cannot fail
            // here.
            return new DoctorItemBinding2((ConstraintLayout) rootView, cvAppLogo, cvView,
                    ivDoctor, ivExpandedArrow, llEndViews, tvCallStatus, tvDate, tvDrName,
                    tvSpeciality);
        }
        // Example: if tv_date is absent, id still holds R.id.tv_date, so the message names that
        // entry, and the name and speciality views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
