/*
 * A Glide target that puts one row's loaded centre logo into its labIcon view, or the placeholder
 * when the load is cleared. The holder keeps this target so that the next bind can clear it first.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ReservedTestImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final ReservedTestAdapter.ReservedTestViewHolder holder;

    public ReservedTestImageTarget(ReservedTestAdapter.ReservedTestViewHolder reservedTestViewHolder) {
        this.holder = reservedTestViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The request is built with asDrawable, so the resource is a Drawable.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        this.holder.binding.labIcon.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The cleared drawable may be recycled, so the lab icon shows the placeholder instead.
        this.holder.binding.labIcon.setImageDrawable(placeholder);
    }
}
