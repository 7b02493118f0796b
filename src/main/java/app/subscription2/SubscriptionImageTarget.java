/*
 * Glide target that puts the loaded doctor image into a subscription row's ivDoctor view; the
 * adapter keeps a reference to it so it can clear this load when the row is rebound.
 */
package app.subscription2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final SubscriptionsAdapter.SubscriptionViewHolder holder;

    public SubscriptionImageTarget(SubscriptionsAdapter.SubscriptionViewHolder subscriptionViewHolder) {
        super();
        holder = subscriptionViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Glide delivers a Drawable here because the adapter builds its request with asDrawable.
        Drawable drawable = (Drawable) resource;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        holder.binding.drTitle.ivDoctor.setImageDrawable(drawable);
    }

    /**
     * The image view is given the placeholder so it no longer holds the cleared drawable.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
        holder.binding.drTitle.ivDoctor.setImageDrawable(drawable);
    }
}
