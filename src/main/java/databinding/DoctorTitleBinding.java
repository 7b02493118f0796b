/*
 * Binds the doctor name block: bind finds the photo, the name and the speciality under an inflated
 * root, in that order, and wraps them with the root; the first view not found stops the search and
 * is reported by resource name in a NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvonex.se7etak.R;

/** View binding of the name block (layout_dr_title) of the doctor profile. */
public final class DoctorTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivDoctor;
    @NonNull
    public final TextView tvDoctorName;
    @NonNull
    public final TextView tvSpeciality;

    public DoctorTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDoctor, @NonNull TextView tvDoctorName, @NonNull TextView tvSpeciality) {
        this.rootView = rootView;
        this.ivDoctor = ivDoctor;
        this.tvDoctorName = tvDoctorName;
        this.tvSpeciality = tvSpeciality;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoctorTitleBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing, e.g.
        // R.id.tv_doctor_name if the photo was found but the name was not.
        int id;
        missingId: {
            id = R.id.iv_doctor;
            ImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
            if (ivDoctor == null) {
                break missingId;
            }
            id = R.id.tv_doctor_name;
            TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorName == null) {
                break missingId;
            }
            id = R.id.tv_speciality;
            TextView tvSpeciality = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeciality == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root must be a LinearLayout or the
            // cast throws.
            return new DoctorTitleBinding((LinearLayout) rootView, ivDoctor, tvDoctorName, tvSpeciality);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
