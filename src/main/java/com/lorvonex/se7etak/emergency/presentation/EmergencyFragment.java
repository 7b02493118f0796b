/*
 * Builds the emergency screen from the fragment_emergency layout. createBinding looks up two
 * cards, two images and four text views and wraps them in a TwoCardBinding. initViewModel obtains
 * an AnyViewModel scoped to this fragment. initViews sets the action bar title, asks the view
 * model to load the city name and attaches a click listener to each card. Since initViews reads
 * both the view model and the binding, it relies on the other two methods having run first.
 */
package com.lorvonex.se7etak.emergency.presentation;

import app.common.LocalizationManager;

import android.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emergency.callwaiting.HiltBaseFragment;

import app.clicks.ViewClickListener;


import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding2.TwoCardBinding;

import app.navigation.clicks.DispatchClickListener;


public final class EmergencyFragment extends HiltBaseFragment {

   @Override
   public ViewBinding createBinding() {
      // Inflated with no parent and attachToRoot false, so attaching the root view is left to the
      // caller. The root must be a LinearLayout for the cast when the binding is built.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_emergency, null, false);
      // Holds the id being looked up, so a missing view can be reported by name.
      int id = R.id.cv_emergency;
      // Lookups run in a fixed order and stop at the first miss. For example, if tv_emer is
      // absent, id was set to R.id.tv_emer just before, so the exception names that view.
      MaterialCardView cvEmergency = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cv_emergency);
      if (cvEmergency != null) {
         id = R.id.cv_general_help;
         MaterialCardView cvGeneralHelp = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cv_general_help);
         if (cvGeneralHelp != null) {
            id = R.id.img_emer_img;
            ImageView imgEmerImg = (ImageView) ViewBindings.findChildViewById(view, R.id.img_emer_img);
            if (imgEmerImg != null) {
               id = R.id.img_help_img;
               ImageView imgHelpImg = (ImageView) ViewBindings.findChildViewById(view, R.id.img_help_img);
               if (imgHelpImg != null) {
                  id = R.id.tv_emer;
                  TextView tvEmer = (TextView) ViewBindings.findChildViewById(view, R.id.tv_emer);
                  if (tvEmer != null) {
                     id = R.id.tv_emer_desc;
                     TextView tvEmerDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_emer_desc);
                     if (tvEmerDesc != null) {
                        id = R.id.tv_helpDesc_desc;
                        TextView tvHelpDescDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_helpDesc_desc);
                        if (tvHelpDescDesc != null) {
                           id = R.id.tv_needhelp_name;
                           TextView tvNeedhelpName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_needhelp_name);
                           if (tvNeedhelpName != null) {
                              return new TwoCardBinding((LinearLayout) view, cvEmergency, cvGeneralHelp, imgEmerImg, imgHelpImg, tvEmer, tvEmerDesc, tvHelpDescDesc, tvNeedhelpName);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the recorded id into its
      // full "package:type/name" form for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void initViews() {
      // getActionBar returns the framework action bar, which is null when the activity has none;
      // the title is then left unset.
      ActionBar actionBar = this.requireActivity().getActionBar();
      if (actionBar != null) {
         actionBar.setTitle(LocalizationManager.instance.getString(R.string.emergency));
      }

      ((AnyViewModel) this.getViewModel()).loadCityName();
      ((TwoCardBinding) this.binding).rightCard.setOnClickListener(new ViewClickListener(this));
      ((TwoCardBinding) this.binding).leftCard.setOnClickListener(new DispatchClickListener(this));
   }

   @Override
   public void initViewModel() {
      // ViewModelProvider(this) scopes the AnyViewModel to this fragment, so the same instance is
      // returned for as long as the fragment's store lives.
      this.setViewModel(new ViewModelProvider(this).get(AnyViewModel.class));
   }
}
