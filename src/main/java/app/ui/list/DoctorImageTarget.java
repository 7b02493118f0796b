/*
 * A Glide target that puts one row's loaded doctor image into its ivDoctor view, or the
 * placeholder when the load is cleared. The holder keeps this target so that the next bind can
 * clear it before starting a new load.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final AppointmentAdapter.AppointmentViewHolder holder;

    public DoctorImageTarget(AppointmentAdapter.AppointmentViewHolder appointmentViewHolder) {
        this.holder = appointmentViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The request is built with asDrawable, so the resource is a Drawable.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        this.holder.binding.drTitle.ivDoctor.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The cleared drawable may be recycled, so the doctor image shows the placeholder instead.
        this.holder.binding.drTitle.ivDoctor.setImageDrawable(placeholder);
    }
}
