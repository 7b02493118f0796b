/*
 * Shows the emergency screen. createBinding inflates its layout and looks up two cards, two images
 * and four texts, then wraps them in a FragmentEmergencyBinding or fails on the first one that is
 * absent. initViewModel attaches an AnyViewModel scoped to this fragment. setupViews titles the
 * action bar and sets a click listener, built around this fragment, on each card; it casts the
 * inherited binding field to FragmentEmergencyBinding, so it relies on that field holding the
 * object createBinding returned.
 */
package com.lorvonex.se7etak.ui.emergency;

import android.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.FragmentEmergencyBinding;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyFragment extends BaseViewBindingFragment {
    
    public static final int DEFAULT_CODE = 0;

    // Binds every required view; the id of the first missing one is reported.
    @Override
    public ViewBinding createBinding() {
        // A null parent with attachToRoot false returns the root detached, so layout size
        // attributes on the root are not resolved against a parent here.
        View view = getLayoutInflater().inflate(R.layout.fragment_emergency, null, false);
        // id is set before every lookup, so when a lookup returns null and the nested checks fall
        // through, it names the view that was absent; a layout without tv_emer_desc, for example,
        // ends with id equal to R.id.tv_emer_desc.
        int id = R.id.cv_emergency;
        MaterialCardView cvEmergency = (MaterialCardView) view.findViewById(R.id.cv_emergency);
        if (cvEmergency != null) {
            id = R.id.cv_general_help;
            MaterialCardView cvGeneralHelp = (MaterialCardView) view.findViewById(R.id.cv_general_help);
            if (cvGeneralHelp != null) {
                id = R.id.img_emer_img;
                ImageView imgEmerImg = (ImageView) view.findViewById(R.id.img_emer_img);
                if (imgEmerImg != null) {
                    id = R.id.img_help_img;
                    ImageView imgHelpImg = (ImageView) view.findViewById(R.id.img_help_img);
                    if (imgHelpImg != null) {
                        id = R.id.tv_emer;
                        TextView tvEmer = (TextView) view.findViewById(R.id.tv_emer);
                        if (tvEmer != null) {
                            id = R.id.tv_emer_desc;
                            TextView tvEmerDesc = (TextView) view.findViewById(R.id.tv_emer_desc);
                            if (tvEmerDesc != null) {
                                id = R.id.tv_helpDesc_desc;
                                TextView tvHelpDescDesc = (TextView) view.findViewById(R.id.tv_helpDesc_desc);
                                if (tvHelpDescDesc != null) {
                                    id = R.id.tv_needhelp_name;
                                    TextView tvNeedhelpName = (TextView) view.findViewById(R.id.tv_needhelp_name);
                                    if (tvNeedhelpName != null) {
                                        // The root is cast to LinearLayout, so a layout with
                                        // another root type fails on this cast with
                                        // ClassCastException instead of the missing-view message.
                                        FragmentEmergencyBinding inflate = new FragmentEmergencyBinding((LinearLayout) view,
                                                cvEmergency, cvGeneralHelp, imgEmerImg, imgHelpImg, tvEmer, tvEmerDesc,
                                                tvHelpDescDesc, tvNeedhelpName);
                                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                        return inflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the remembered id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViewModel() {
        // ViewModelProvider(this) keys the model to this fragment, so the same AnyViewModel
        // instance survives configuration changes until the fragment is finally destroyed.
        setViewModel(new ViewModelProvider(this).get(AnyViewModel.class));
    }

    @Override
    public void setupViews() {
        // getActionBar returns the framework ActionBar, or null when the activity has none; in
        // that case the title is left unset and setup continues.
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Emergency");
        }
        ((FragmentEmergencyBinding) binding).cvGeneralHelp.setOnClickListener(new EmergencyCardClickListener(this));
        ((FragmentEmergencyBinding) binding).cvEmergency.setOnClickListener(new GeneralHelpClickListener(this));
    }
}
