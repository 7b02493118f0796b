/*
 * Shows the user's subscriptions in a layout that holds a single fragment container, backed by an
 * activity-scoped SubscriptionsViewModel. It supplies the view model and the view binding through
 * hooks of HiltBaseActivity, and it reads no launch data.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.FragmentContainerBinding5;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;

import app.subscription2.HiltBaseActivity;

public final class MySubscriptionActivity extends HiltBaseActivity {

    @Override
    public void createViewModel() {
        // Scoped to this activity, so repeated calls return the same SubscriptionsViewModel
        // instance.
        setViewModel(new ViewModelProvider(this).get(SubscriptionsViewModel.class));
    }

    @Override
    public ViewBinding createViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_my_subscription, null, false);
        int viewId = R.id.fcv_my_subscriptions;
        // A layout without this container id throws a NullPointerException naming the resource
        // instead of returning a partial binding.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, viewId);
        if (fragmentContainerView != null) {
            return new FragmentContainerBinding5((ConstraintLayout) root, fragmentContainerView);
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads no intent extras and sets no view model state.
     */
    @Override
    public void initData() {
    }
}
