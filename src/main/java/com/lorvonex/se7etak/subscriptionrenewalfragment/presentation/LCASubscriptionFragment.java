/*
 * Builds the limitless care subscription screen: inflateBinding inflates the layout and wraps its
 * required views in a binding, setupViews titles the toolbar and wires the back arrow and the
 * subscribe button, and initViewModel fetches the screen's view model. setupViews reads
 * this.binding and checks that it is not null, so the base class must store the binding from
 * inflateBinding before calling it. The subscribe button leaves this screen through the navigation
 * controller toward renewal.
 */
package com.lorvonex.se7etak.subscriptionrenewalfragment.presentation;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import app.ui.binding2.AppBarBinding;
import app.common.LocalizationManager;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.FragmentLCASubscriptionBinding;
import subscriptionrenewal.LcaSubscriptionToRenewalNavAction;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class LCASubscriptionFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent, so the returned view is itself the root that the binding wraps.
        View view = getLayoutInflater().inflate(R.layout.fragment_l_c_a_subscription, null, false);
        // missingId is updated just before each lookup, so when the chain stops it holds the ID of
        // the first absent view; for example, if the button exists but image_insurance does not,
        // the exception names image_insurance.
        int missingId = R.id.btn_subscribe_now;
        MaterialButton btnSubscribeNow = (MaterialButton) view.findViewById(R.id.btn_subscribe_now);
        if (btnSubscribeNow != null) {
            missingId = R.id.image_insurance;
            ImageView imageInsurance = (ImageView) view.findViewById(R.id.image_insurance);
            if (imageInsurance != null) {
                missingId = R.id.layout_app_bar;
                View layoutAppBar = view.findViewById(R.id.layout_app_bar);
                if (layoutAppBar != null) {
                    // The app bar is an included layout, so its root is wrapped in its own
                    // binding, which exposes the toolbar.
                    AppBarBinding appBarBinding = AppBarBinding.bind(layoutAppBar);
                    missingId = R.id.text_limitless_care_description;
                    AppCompatTextView textDescription = (AppCompatTextView) view.findViewById(R.id.text_limitless_care_description);
                    if (textDescription != null) {
                        missingId = R.id.text_limitless_care_insurance;
                        AppCompatTextView textInsurance = (AppCompatTextView) view.findViewById(R.id.text_limitless_care_insurance);
                        if (textInsurance != null) {
                            FragmentLCASubscriptionBinding inflate = new FragmentLCASubscriptionBinding((ConstraintLayout) view, btnSubscribeNow, imageInsurance, appBarBinding, textDescription, textInsurance);
                            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                            return inflate;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name turns the numeric ID into
        // readable text for the error.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        ViewBinding titleBinding = this.binding;
        Intrinsics.checkNotNull(titleBinding);
        Toolbar toolbar = ((FragmentLCASubscriptionBinding) titleBinding).layoutAppBar.toolbar;
        LocalizationManager localeManager = LocalizationManager.instance;
        // LocalizationManager.instance must be set before views are set up; otherwise an
        // uninitialized-property exception is thrown.
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        toolbar.setTitle(localeManager.getString(R.string.limitless_care_assurance));
        // The navigation arrow hands back handling to the activity instead of navigating directly.
        ViewBinding navigationBinding = this.binding;
        Intrinsics.checkNotNull(navigationBinding);
        ((FragmentLCASubscriptionBinding) navigationBinding).layoutAppBar.toolbar.setNavigationOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        // Tapping subscribe makes the fragment's navigation controller navigate with a new action
        // built from null.
        ViewBinding subscribeBinding = this.binding;
        Intrinsics.checkNotNull(subscribeBinding);
        ((FragmentLCASubscriptionBinding) subscribeBinding).btnSubscribeNow.setOnClickListener(v -> FragmentKt.findNavController(this).navigate(new LcaSubscriptionToRenewalNavAction(null)));
    }

    @Override
    public void initViewModel() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Using the activity as the owner makes every fragment of that activity share one
        // instance, and that instance outlives this fragment.
        setViewModel(new ViewModelProvider(requireActivity).get(LCASubscriptionViewModel.class));
    }

}
