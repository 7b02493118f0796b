/*
 * Hands a drawable loaded by Glide straight to the doctor image view inside the booking details
 * fragment's binding. The target keeps the fragment rather than the view, so the binding is read
 * only when the image arrives.
 */
package common;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsFragment;

import databinding.FragmentBookingDetailsBinding;

/** Puts the loaded doctor photo into the booking details' doctor block. */
public final class DoctorImageTarget extends CustomTarget<Drawable> {
    public final BookingDetailsFragment fragment;

    public DoctorImageTarget(BookingDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The view is looked up through the fragment at delivery time, not when the target is
        // built.
        fragment.getBinding().layoutDoctor.layoutDoctorInfo.ivDoctor.setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
