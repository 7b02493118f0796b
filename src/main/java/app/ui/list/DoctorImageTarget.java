package app.ui.list;

import android.graphics.drawable.Drawable;

import qk.Intrinsics;

public final class DoctorImageTarget extends t1.c_2 {
    public final AppointmentAdapter.AppointmentViewHolder holder;

    public DoctorImageTarget(AppointmentAdapter.AppointmentViewHolder appointmentViewHolder) {
        this.holder = appointmentViewHolder;
    }

    @Override
    public void e(Object resource, u1.b_2 transition) {
        // A resource that is not a Drawable throws ClassCastException at this cast.
        Drawable drawable = (Drawable) resource;
        Intrinsics.j(drawable, "resource");
        // Only the doctor image in the header of the held row changes.
        this.holder.binding.drTitle.doctorImage.setImageDrawable(drawable);
    }

    @Override
    public void h(Drawable placeholder) {
        // nothing to release
    }
}
