/*
 * Glide target that places a loaded drawable into the booking fragment's empty-state image. It
 * reaches that image through the fragment's binding, so it must only receive results while that
 * binding is set.
 */
package booking.ui;

import android.graphics.drawable.Drawable;

import databinding.FragmentBookingStepOneBinding;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the drawable passed to onResourceReady in the fragment's emptyLayout image.
 */
public final class DrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final BookingStepOneFragment fragment;

    public DrawableTarget(BookingStepOneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clearing the load does nothing, so the image view keeps whatever drawable it last showed.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        ((FragmentBookingStepOneBinding) this.fragment.binding).emptyLayout.image.setImageDrawable(resource);
    }
}
