/*
 * Hosts the account-setup flow in an activity whose layout is a ConstraintLayout holding a single
 * fragment container. createBinding inflates that layout and wraps it in a ContainerBinding,
 * setupViewModel obtains an AnyViewModel scoped to this activity, and setupViews does nothing.
 */
package com.lorvonex.se7etak.setup_account;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.se7etak.R;

import app.setupaccount.BaseSetupActivity;

import app.ui.binding2.ContainerBinding;

public final class SetupAccountActivity extends BaseSetupActivity {
    @Override
    public void setupViews() {
    }
    @Override
    public void setupViewModel() {
        // Using the activity as the ViewModelStoreOwner keeps the same AnyViewModel instance
        // across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(SetupAccountActivity.this);
        setViewModel(provider.get(AnyViewModel.class));
    }
    @Override
    public ViewBinding createBinding() {
        // The layout is inflated with no parent, so the root's layout params are not applied until
        // the view is attached.
        View view = getLayoutInflater().inflate(R.layout.activity_setup_account, null, false);
        View rootView = view;
        FragmentContainerView fcvProfile = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fcv_profile);
        if (fcvProfile == null) {
            // Fails fast with the resource name when the layout lacks fcv_profile.
            throw (new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fcv_profile))));
        } else {
            return (ViewBinding)(new ContainerBinding((ConstraintLayout)rootView, fcvProfile));
        }
    }
}
