/*
 * Glide target that puts each loaded drawable into a subscription row's doctor avatar.
 * SubscriptionAdapter creates a new one on each bind and clears the previous one first.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class DrawableViewTarget extends CustomTarget {

    public final SubscriptionAdapter.SubscriptionViewHolder viewHolder;

    public DrawableViewTarget(SubscriptionAdapter.SubscriptionViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The cleared drawable may be recycled, so the avatar shows the placeholder instead.
        viewHolder.binding.includedBar.drTitle.ivDoctor.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast holds because the adapter builds its request with asDrawable.
        Drawable drawable = (Drawable) resource;
        viewHolder.binding.includedBar.drTitle.ivDoctor.setImageDrawable(drawable);
    }
}
