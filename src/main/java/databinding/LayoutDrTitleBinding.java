/*
 * Holds typed references to the doctor title block's views: the doctor picture, a logo, and the
 * name and speciality texts. bind finds the four under the given root in order and builds the
 * binding, or throws a NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvonex.se7etak.R;

/** View binding of the doctor title block (layout_dr_title) of the booking steps one and two. */
public final class LayoutDrTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found under the ID iv_doctor, so this field's name and its layout ID differ.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final TextView drNameText;
    @NonNull
    public final TextView specialityText;

    public LayoutDrTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull AppCompatImageView logoImage, @NonNull TextView drNameText, @NonNull TextView specialityText) {
        this.rootView = rootView;
        this.image = image;
        this.logoImage = logoImage;
        this.drNameText = drNameText;
        this.specialityText = specialityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break here leaves it naming the missing view, which
        // the throw below reports.
        missingId: {
            id = R.id.iv_doctor;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.logo_image;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.dr_name_text;
            TextView drNameText = ViewBindings.findChildViewById(rootView, id);
            if (drNameText == null) {
                break missingId;
            }
            id = R.id.speciality_text;
            TextView specialityText = ViewBindings.findChildViewById(rootView, id);
            if (specialityText == null) {
                break missingId;
            }
            // Reached only when all four views were found; a root that is not a LinearLayout fails
            // the cast.
            return new LayoutDrTitleBinding((LinearLayout) rootView, image, logoImage, drNameText, specialityText);
        }
        // getResourceName gives the readable ID name, one ending in id/speciality_text when that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
