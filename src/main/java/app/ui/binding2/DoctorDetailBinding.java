/*
 * Holds the doctor detail screen's views: a top app bar, booking, fee and title sections taken
 * from included layouts, a description, and an overlay with a close icon for the large doctor
 * image. Callers pass every view to the constructor, which stores them without any lookup or
 * checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.include.TopAppBarBinding;
import databinding.DoctorFeesBinding;
import databinding.DoctorTitleBinding;

/** View binding of res/layout/fragment_doctor_detail.xml (DoctorDetailFragment binds it). */
public final class DoctorDetailBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot(), which returns it as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Despite its prefix, this field is typed as LinearLayout, so code using it has only
     * LinearLayout API, not ConstraintLayout API.
     */
    @NonNull
    public final LinearLayout clLargeDoctorImage;
    @NonNull
    public final ImageView ivCloseLargeImage;
    @NonNull
    public final ImageView ivLargeDoctor;
    /**
     * This field and the three below are bindings of included layouts. Reach their inner views
     * through these objects, not through this class.
     */
    @NonNull
    public final TopAppBarBinding layoutAppBar;
    @NonNull
    public final BookingItemBinding layoutBookingItem;
    @NonNull
    public final DoctorFeesBinding layoutDrFees;
    @NonNull
    public final DoctorTitleBinding layoutDrTitle;
    @NonNull
    public final LinearLayout llAppBar;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final View vFirstEmpty;
    @NonNull
    public final View vSecondEmpty;

    /**
     * The constructor takes twelve positional arguments, several of the same type: two ImageViews,
     * two LinearLayouts and two plain Views. Swapping ivCloseLargeImage and ivLargeDoctor, or
     * vFirstEmpty and vSecondEmpty, compiles but binds the wrong views, so callers must keep this
     * order.
     */
    public DoctorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clLargeDoctorImage, @NonNull ImageView ivCloseLargeImage, @NonNull ImageView ivLargeDoctor, @NonNull TopAppBarBinding layoutAppBar, @NonNull BookingItemBinding layoutBookingItem, @NonNull DoctorFeesBinding layoutDrFees, @NonNull DoctorTitleBinding layoutDrTitle, @NonNull LinearLayout llAppBar, @NonNull TextView tvDescription, @NonNull View vFirstEmpty, @NonNull View vSecondEmpty) {
        this.rootView = rootView;
        this.clLargeDoctorImage = clLargeDoctorImage;
        this.ivCloseLargeImage = ivCloseLargeImage;
        this.ivLargeDoctor = ivLargeDoctor;
        this.layoutAppBar = layoutAppBar;
        this.layoutBookingItem = layoutBookingItem;
        this.layoutDrFees = layoutDrFees;
        this.layoutDrTitle = layoutDrTitle;
        this.llAppBar = llAppBar;
        this.tvDescription = tvDescription;
        this.vFirstEmpty = vFirstEmpty;
        this.vSecondEmpty = vSecondEmpty;
    }

    /**
     * This override narrows ViewBinding's return type to ConstraintLayout, so callers get the
     * concrete root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
