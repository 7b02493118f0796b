/*
 * Glide target that puts a loaded drawable into the footer image of the booking step-two
 * fragment's view binding. It holds the fragment rather than a view and reads the binding only
 * when the image arrives. Clearing the load does nothing, so the last image stays shown.
 */
package app.booking.ui;

import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import databinding.FragmentBookingStepTwoBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentImageTarget extends CustomTarget<Drawable> {
    public final BookingStepTwoFragment fragment;

    public FragmentImageTarget(BookingStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        ViewBinding binding = this.fragment.binding;
        // Throws if the fragment's binding is null when the image is delivered.
        Intrinsics.checkNotNull(binding);
        ((FragmentBookingStepTwoBinding) binding).footer.image.setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
