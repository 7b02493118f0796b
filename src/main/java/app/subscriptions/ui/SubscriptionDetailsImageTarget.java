package app.subscriptions.ui;

import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentSubscriptionDetailsBinding;

public final class SubscriptionDetailsImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final SubscriptionDetailsFragment fragment;

    public SubscriptionDetailsImageTarget(SubscriptionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * onLoadCleared ignores its drawable; only onResourceReady changes the view.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Drawable resource = (Drawable) obj;
        Intrinsics.checkNotNullParameter(resource, "resource");
        // This puts the loaded drawable into the doctor image. Binding is read at delivery time and
        // must be non-null, or the field access throws.
        ViewBinding vBinding = this.fragment.binding;
        Intrinsics.checkNotNull(vBinding);
        ((FragmentSubscriptionDetailsBinding) vBinding).layoutItemDoctor.drTitle.ivDoctor.setImageDrawable(resource);
    }
}
