/*
 * Activity that hosts the account setup fragment container: createBinding inflates a
 * ConstraintLayout holding the fcv_profile FragmentContainerView, initViewModel attaches a generic
 * AnyViewModel, and setupViews adds nothing.
 */
package com.lorvonex.host.ui.host.setup_account;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;

import app.main.host.ui.screens.setup.BaseAccountActivity;
import app.main.host.databinding.SetupAccountBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SetupAccountActivity extends BaseAccountActivity {
    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.activity_setup_account, null, false);
        FragmentContainerView fcvProfile = (FragmentContainerView) view.findViewById(com.lorvonex.se7etak.R.id.fcv_profile);
        // A layout without the container fails at creation with a NullPointerException that names
        // fcv_profile.
        if (fcvProfile == null) {
            String resourceName = view.getResources().getResourceName(com.lorvonex.se7etak.R.id.fcv_profile);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to ConstraintLayout, so the layout's root must be one.
        SetupAccountBinding inflate = new SetupAccountBinding((ConstraintLayout) view, fcvProfile);
        Intrinsics.checkNotNullExpressionValue(inflate, "ActivitySetupAccountBind\u2026g.inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void initViewModel() {
        ViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[AnyViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }

    /**
     * Left empty; the container view needs no setup here.
     */
    @Override
    public void setupViews() {
    }
}
