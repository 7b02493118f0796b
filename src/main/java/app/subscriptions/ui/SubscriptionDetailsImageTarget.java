package app.subscriptions.ui;

import android.graphics.drawable.Drawable;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsFragment;

import qk.c0_2;

import app.ui.binding2.RefreshListBinding;

public final class SubscriptionDetailsImageTarget extends t1.c_2 {
    public final SubscriptionDetailsFragment fragment;

    public SubscriptionDetailsImageTarget(SubscriptionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * h ignores its drawable; only e changes the view.
     */
    @Override
    public void h(Drawable drawable) {
    }

    @Override
    public void e(Object obj, u1.b_2 transition) {
        Drawable resource = (Drawable) obj;
        c0_2.j(resource, "resource");
        // e puts the loaded drawable into the doctor image. Binding is read at delivery time and
        // must be non-null, or the field access throws.
        ViewBinding vBinding = this.fragment.binding;
        c0_2.g(vBinding);
        ((RefreshListBinding) vBinding).doctorItemInclude.doctorImageLayout.doctorImage.setImageDrawable(resource);
    }
}
