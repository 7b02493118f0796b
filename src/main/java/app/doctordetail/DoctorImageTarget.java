/*
 * Glide target that takes the loaded doctor image and shows the drawable in the photo view inside
 * the title layout of the doctor detail fragment's binding.
 */
package app.doctordetail;

import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail.DoctorDetailFragment;

import app.ui.binding2.DoctorDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorImageTarget extends CustomTarget<Drawable> {
    public final DoctorDetailFragment fragment;

    public DoctorImageTarget(DoctorDetailFragment doctorDetailFragment) {
        this.fragment = doctorDetailFragment;
    }

    // Nothing to release when the load is cleared
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Drawable object, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) object;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        ViewBinding binding = this.fragment.binding;
        // The fragment's binding must still be set when the image arrives; a null binding makes
        // this check throw instead of showing the image.
        Intrinsics.checkNotNull(binding);
        ((DoctorDetailBinding) binding).layoutDrTitle.ivDoctor.setImageDrawable(drawable);
    }
}
