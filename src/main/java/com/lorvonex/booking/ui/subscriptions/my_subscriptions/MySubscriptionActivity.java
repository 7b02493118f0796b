/*
 * Builds the screen that holds the subscriptions fragment container and gives it a
 * SubscriptionsViewModel. createBinding inflates the layout and checks for the required container
 * view, initViewModel fetches the model, and setupViews does nothing.
 */
package com.lorvonex.booking.ui.subscriptions.my_subscriptions;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import com.lorvonex.booking.databinding.ActivityMySubscriptionBinding;
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel;
import com.lorvonex.se7etak.R;

public final class MySubscriptionActivity extends Hilt_MySubscriptionActivity<ActivityMySubscriptionBinding, SubscriptionsViewModel> {

    @Override
    public ActivityMySubscriptionBinding createBinding() {
        // With a null parent the root view comes back unattached, so it can be cast to
        // ConstraintLayout below.
        View view = getLayoutInflater().inflate(R.layout.activity_my_subscription, null, false);
        int id = R.id.fcv_my_subscriptions;
        int id2 = R.id.fcv_my_subscriptions;
        FragmentContainerView fragmentContainerView = (view.findViewById(id2));
        // If the layout lacks the container, fail at once and name the missing resource rather
        // than build a binding holding null.
        if (fragmentContainerView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ActivityMySubscriptionBinding binding = new ActivityMySubscriptionBinding((ConstraintLayout)view, fragmentContainerView);
        return binding;
    }

    @Override
    public void initViewModel() {
        // The provider is scoped to this activity, so the same model instance survives
        // configuration changes.
        SubscriptionsViewModel model = new ViewModelProvider(this).get(SubscriptionsViewModel.class);
        setViewModel(model);}

        @Override
    public void setupViews() {

    }
}
