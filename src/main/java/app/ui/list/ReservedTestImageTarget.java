package app.ui.list;

import android.graphics.drawable.Drawable;

import qk.Intrinsics;

public final class ReservedTestImageTarget extends t1.c_2 {
    public final ReservedTestAdapter.ReservedTestViewHolder holder;

    public ReservedTestImageTarget(ReservedTestAdapter.ReservedTestViewHolder reservedTestViewHolder) {
        this.holder = reservedTestViewHolder;
    }

    @Override
    public void e(Object resource, u1.b_2 transition) {
        // A resource that is not a Drawable throws ClassCastException at this cast.
        Drawable drawable = (Drawable) resource;
        Intrinsics.j(drawable, "resource");
        // Only the lab icon of the held row changes.
        this.holder.binding.labIcon.setImageDrawable(drawable);
    }

    @Override
    public void h(Drawable placeholder) {
        // nothing to release
    }
}
