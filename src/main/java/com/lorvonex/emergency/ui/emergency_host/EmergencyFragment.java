/*
 * Emergency screen with two cards, general help and emergency. getBinding builds the view binding
 * by looking up each required view in the inflated layout. initViewModel obtains an AnyViewModel
 * scoped to this fragment. setupViews sets the action bar title and attaches a ButtonClickListener
 * to each card, index 0 for general help and index 1 for emergency. An emergency click reads this
 * fragment's view model and calls back into the fragment to log, navigate or require login.
 */
package com.lorvonex.emergency.ui.emergency_host;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import common.app.emergency.databinding.FragmentEmergencyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyFragment extends Hilt_EmergencyFragment {
    @Override
    public ViewBinding getBinding() {
        // Inflated without a parent; the views are checked in a fixed order, and the first one
        // missing decides which id is reported.
        View root = getLayoutInflater().inflate(R.layout.fragment_emergency, (ViewGroup) null, false);
        // i starts at cv_emergency because that outer check has no else branch: if the first
        // lookup fails, control goes straight to the throw with this id.
        int i = R.id.cv_emergency;
        MaterialCardView materialCardView = (MaterialCardView) root.findViewById(R.id.cv_emergency);
        if (materialCardView != null) {
            MaterialCardView materialCardView2 = (MaterialCardView) root.findViewById(R.id.cv_general_help);
            if (materialCardView2 != null) {
                ImageView imageView = (ImageView) root.findViewById(R.id.img_emer_img);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) root.findViewById(R.id.img_help_img);
                    if (imageView2 != null) {
                        TextView textView = (TextView) root.findViewById(R.id.tv_emer);
                        if (textView != null) {
                            TextView textView2 = (TextView) root.findViewById(R.id.tv_emer_desc);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) root.findViewById(R.id.tv_helpDesc_desc);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) root.findViewById(R.id.tv_needhelp_name);
                                    if (textView4 != null) {
                                        FragmentEmergencyBinding fragmentEmergencyBinding = new FragmentEmergencyBinding((LinearLayout) root, materialCardView, materialCardView2, imageView, imageView2, textView, textView2, textView3, textView4);
                                        Intrinsics.checkNotNullExpressionValue(fragmentEmergencyBinding, "FragmentEmergencyBinding.inflate(layoutInflater)");
                                        return fragmentEmergencyBinding;
                                    }
                                    // Each else branch records the id that was just looked up and
                                    // not found; for example, a missing tv_emer leaves i at
                                    // R.id.tv_emer.
                                    i = R.id.tv_needhelp_name;
                                } else {
                                    i = R.id.tv_helpDesc_desc;
                                }
                            } else {
                                i = R.id.tv_emer_desc;
                            }
                        } else {
                            i = R.id.tv_emer;
                        }
                    } else {
                        i = R.id.img_help_img;
                    }
                } else {
                    i = R.id.img_emer_img;
                }
            } else {
                i = R.id.cv_general_help;
            }
        }
        // Reached for any missing view; getResourceName turns the id in i into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public void initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment and uses its default
        // factory, which Hilt_EmergencyFragment replaces with the Hilt factory.
        ViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[AnyViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public void setupViews() {
        // The platform action bar can be null, for example under a theme without one, so the title
        // is set only when it exists.
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Emergency");
        }
        ((FragmentEmergencyBinding) viewBinding).cvGeneralHelp.setOnClickListener(new ButtonClickListener(0, this));
        ((FragmentEmergencyBinding) viewBinding).cvEmergency.setOnClickListener(new ButtonClickListener(1, this));
    }
}
