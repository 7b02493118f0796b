/*
 * Fills in the hooks that HealthBaseActivity declares. It inflates the host layout into a binding,
 * obtains an AnyViewModel scoped to this activity, and adds HealthFragment into the layout's
 * fragment container.
 */
package com.lorvonex.se7etak.emr.health.presentation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import health.ui.HealthBaseActivity;

import app.ui.binding2.FragmentHostBinding3;

import com.lorvonex.core.base.AnyViewModel;

public final class HealthActivity extends HealthBaseActivity {

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.activity_heath, null, false);
        // The fragment container is required; if the layout lacks it, the lookup returns null and
        // inflation fails with the view's resource name in the message.
        FragmentContainerView fragmentLayout = ViewBindings.findChildViewById(view,
                com.lorvonex.se7etak.R.id.fragment_layout);
        if (fragmentLayout == null) {
            String resourceName = view.getResources().getResourceName(com.lorvonex.se7etak.R.id.fragment_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentHostBinding3((ConstraintLayout) view, fragmentLayout);
    }

    @Override
    public void initViewModel() {
        setViewModel(new ViewModelProvider(this).get(AnyViewModel.class));
    }

    @Override
    public void addHealthFragment() {
        // Reordering is allowed so the fragment manager may optimise this transaction; the
        // fragment is created from its class with a null argument bundle.
        getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(com.lorvonex.se7etak.R.id.fragment_layout, HealthFragment.class, null)
                .commit();
    }
}
