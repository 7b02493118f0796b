package app.adapter;

import android.graphics.drawable.Drawable;

import target.ImageTarget;

import transition.ResourceTransition;

/**
 * Writes the loaded drawable into one holder's doctor avatar.
 */
public final class DrawableViewTarget extends ImageTarget {

    public final SubscriptionAdapter.SubscriptionViewHolder viewHolder;

    public DrawableViewTarget(SubscriptionAdapter.SubscriptionViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void setResource(Object resource, ResourceTransition transition) {
        // Assumes the request was built with asDrawable.
        Drawable drawable = (Drawable) resource;
        viewHolder.binding.includedBar.drTitle.avatar.setImageDrawable(drawable);
    }
}
