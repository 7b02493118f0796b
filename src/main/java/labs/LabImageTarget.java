/*
 * Glide target bound to one LabsAdapter row holder, writing the logo into that row's image view
 * when it loads, and the drawable Glide passes when the load is cleared.
 */
package labs;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class LabImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final LabsAdapter.LabViewHolder holder;

    public LabImageTarget(LabsAdapter.LabViewHolder labViewHolder) {
        this.holder = labViewHolder;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        // The cleared drawable may be recycled, so the logo view is given the placeholder instead.
        this.holder.binding.imageView.setImageDrawable(drawable);
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The cast assumes the request yields a Drawable; anything else throws ClassCastException.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        this.holder.binding.imageView.setImageDrawable(drawable);
    }
}
