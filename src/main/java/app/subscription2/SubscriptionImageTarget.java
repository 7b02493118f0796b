package app.subscription2;

import android.graphics.drawable.Drawable;

import u1.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionImageTarget extends t1.c_2 {
    public final SubscriptionsAdapter.SubscriptionViewHolder holder;

    public SubscriptionImageTarget(SubscriptionsAdapter.SubscriptionViewHolder subscriptionViewHolder) {
        super();
        holder = subscriptionViewHolder;
    }

    @Override
    public void e(Object obj, b_2 transition) {
        Drawable drawable = (Drawable) obj;
        // A null resource throws; otherwise the drawable goes straight into this holder's doctor
        // image.
        Intrinsics.checkNotNullParameter(drawable, "resource");
        holder.binding.drTitle.doctorImage.setImageDrawable(drawable);
    }

    /**
     * The body is empty, so the image view keeps its current drawable.
     */
    @Override
    public void h(Drawable drawable) {
    }
}
