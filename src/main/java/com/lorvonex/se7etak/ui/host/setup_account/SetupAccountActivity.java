/*
 * Builds the account-setup screen by overriding SetupAccountBaseActivity hooks: inflateBinding
 * wraps activity_setup_account in a SetupAccountBinding, initViewModel attaches an activity-scoped
 * AnyViewModel, and setupViews adds nothing.
 */
package com.lorvonex.se7etak.ui.host.setup_account;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.SetupAccountBinding;
import com.lorvonex.se7etak.screens.host.setup.SetupAccountBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetupAccountActivity extends SetupAccountBaseActivity {
    @Override
    public ViewBinding inflateBinding() {
        // With a null parent and attachToRoot false, the inflated tree is returned unattached; its
        // root is later cast to ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setup_account, null, false);
        // The id is kept in a variable so the exception below can name the view that was not
        // found.
        int id = R.id.fcv_profile;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) inflate.findViewById(R.id.fcv_profile);
        if (fragmentContainerView != null) {
            SetupAccountBinding setupAccountBinding = new SetupAccountBinding((ConstraintLayout) inflate, fragmentContainerView);
            Intrinsics.checkNotNullExpressionValue(setupAccountBinding, "inflate(layoutInflater)");
            return setupAccountBinding;
        }
        // Reached only when fcv_profile is absent; getResourceName yields the package:type/entry
        // form, for example com.lorvonex.se7etak:id/fcv_profile.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void initViewModel() {
        // Scoping the provider to this activity returns the same AnyViewModel instance across
        // configuration changes.
        setViewModel(new ViewModelProvider(this).get(AnyViewModel.class));
    }

    @Override
    public void setupViews() {
    }
}
