/*
 * Toggles the full-size doctor image overlay in the doctor detail fragment's binding, with one
 * listener class serving both the open and close buttons.
 */
package app.doctordetail;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail.DoctorDetailFragment;

import app.ui.binding2.DoctorDetailBinding;

import kotlin.jvm.internal.Intrinsics;

// Mode 0 shows the large doctor image, any other mode hides it
public final class LoadingVisibilityClickListener implements View.OnClickListener {
    /**
     * Set at construction; only 0 shows the overlay, so any other value, not just 1, hides it.
     */
    public final int mode;
    public final DoctorDetailFragment fragment;

    public LoadingVisibilityClickListener(DoctorDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                DoctorDetailFragment currentFragment = fragment;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                ViewBinding binding = currentFragment.binding;
                // Throws if the fragment's binding is null, so the click must arrive while its
                // view still exists; the default branch has the same requirement.
                Intrinsics.checkNotNull(binding);
                ((DoctorDetailBinding) binding).clLargeDoctorImage.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                DoctorDetailFragment currentFragment = fragment;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                ViewBinding binding = currentFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((DoctorDetailBinding) binding).clLargeDoctorImage.setVisibility(View.GONE);
                break;
            }
        }
    }
}
