/*
 * Shows the welcome screen: it builds the view binding by hand, gets an AnyViewModel through the
 * Hilt-aware factory, logs two registration events and wires two buttons. The account setup button
 * navigates to the "host" route through Navigator, and the skip button starts the app's
 * main-screen activity in a new, cleared task.
 */
package com.lorvonex.auth.ui.auth_host.welcome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.feature.auth.databinding.FragmentWelcomeBinding;
import app.feature.core.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Welcome fragment
 */
public final class WelcomeFragment extends Hilt_WelcomeFragment {

    @NonNull
    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root must be a ScrollView for the cast
        // when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_welcome, null, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // missing view; for example, a missing btn_skip leaves i at R.id.btn_skip.
        int i = R.id.btn_account_setup;
        MaterialButton btnAccountSetup = view.findViewById(R.id.btn_account_setup);
        if (btnAccountSetup != null) {
            i = R.id.btn_skip;
            MaterialButton btnSkip = view.findViewById(R.id.btn_skip);
            if (btnSkip != null) {
                i = R.id.cv_welcome;
                MaterialCardView cvWelcome = view.findViewById(R.id.cv_welcome);
                if (cvWelcome != null) {
                    i = R.id.iv_mob;
                    ImageView ivMob = view.findViewById(R.id.iv_mob);
                    if (ivMob != null) {
                        i = R.id.tv_instruction;
                        TextView tvInstruction = view.findViewById(R.id.tv_instruction);
                        if (tvInstruction != null) {
                            i = R.id.tv_title;
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                i = R.id.tv_welcome;
                                TextView tvWelcome = view.findViewById(R.id.tv_welcome);
                                if (tvWelcome != null) {
                                    FragmentWelcomeBinding fragmentWelcomeBinding = new FragmentWelcomeBinding((ScrollView) view, btnAccountSetup, btnSkip, cvWelcome, ivMob, tvInstruction, tvTitle, tvWelcome);
                                    Intrinsics.checkNotNullExpressionValue(fragmentWelcomeBinding, "FragmentWelcomeBinding.inflate(layoutInflater)");
                                    return fragmentWelcomeBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void initViewModel() {
        // ViewModelProvider(this) uses getDefaultViewModelProviderFactory, which
        // Hilt_WelcomeFragment replaces with Hilt's fragment factory.
        ViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[AnyViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public void setupListeners() {
        // Both events are logged on every call to setupListeners, before any button is pressed.
        logAnalyticsEvent("SignUp", BundleKt.bundleOf());
        logFacebookEvent("fb_mobile_complete_registration", BundleKt.bundleOf());
        ((FragmentWelcomeBinding)binding).btnAccountSetup.setOnClickListener(view -> {
            Navigator.INSTANCE.navigate(WelcomeFragment.this.requireContext(), "host", 6, null);
        });
        ((FragmentWelcomeBinding)binding).btnSkip.setOnClickListener(view -> {
            Intent openMainIntent = new Intent("com.lorvonex.host.ui.main.open");
            Activity requireActivity = WelcomeFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // setPackage keeps the implicit intent inside this app's own package, so only its
            // activities can match the action.
            Intent openMainIntentWithPackage = openMainIntent.setPackage(requireActivity.getPackageName());
            // CLEAR_TASK with NEW_TASK finishes any task already holding the target activity
            // before starting it.
            Intent openMainIntentWithFlags = openMainIntentWithPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            WelcomeFragment.this.startActivity(openMainIntentWithFlags);
        });
    }
}
