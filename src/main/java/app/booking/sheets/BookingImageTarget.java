package app.booking.sheets;

import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import databinding.FragmentBookingStepThreeBinding;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a drawable loaded through Glide and puts it into the doctor image view of the booking
 * step three fragment, reaching that view through the fragment's binding.
 */
public final class BookingImageTarget extends CustomTarget<Drawable> {
    public final BookingStepThreeFragment fragment;

    public BookingImageTarget(BookingStepThreeFragment bookingStepThreeFragment) {
        super();
        this.fragment = bookingStepThreeFragment;
    }

    @Override
    public void onResourceReady(Drawable o, Transition<? super Drawable> transition) {
        Drawable resource = (Drawable) o;
        Intrinsics.checkNotNullParameter(resource, "resource");
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentBookingStepThreeBinding) binding).ivDoctor.setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
