/*
 * Binds the services tab: an app bar, a RecyclerView list, a login banner and a shimmer
 * placeholder under a ConstraintLayout root. inflate creates the layout and passes it to bind,
 * which looks up each view in turn and stops at the first one absent. The app bar and the login
 * banner are included layouts, so each is wrapped in its own binding as soon as it is found.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.LoginPromptBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/fragment_lca_service.xml (the services tab), in the shape the
 * view-binding compiler gives it.
 */
public final class FragmentLcaServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding layoutAppBar;

  @NonNull
  public final RecyclerView listLcaServices;

  @NonNull
  public final LoginPromptBinding loginBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerService;

  private FragmentLcaServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding layoutAppBar, @NonNull RecyclerView listLcaServices,
      @NonNull LoginPromptBinding loginBanner, @NonNull ShimmerFrameLayout shimmerService) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.listLcaServices = listLcaServices;
    this.loginBanner = loginBanner;
    this.shimmerService = shimmerService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLcaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLcaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but attaching is done by addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lca_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLcaServiceBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id set to the lookup that failed, and control falls
    // through to the exception; only a complete set of views reaches the return.
    missingId: {
      id = R.id.layout_app_bar;
      View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // The app bar's binding is made at once, before the later lookups, so its bind runs even if
      // a later view turns out to be absent.
      AppBarBinding bindingLayoutAppBar = AppBarBinding.bind(layoutAppBar);

      id = R.id.list_lca_services;
      RecyclerView listLcaServices = ViewBindings.findChildViewById(rootView, id);
      if (listLcaServices == null) {
        break missingId;
      }

      id = R.id.login_banner;
      View loginBanner = ViewBindings.findChildViewById(rootView, id);
      if (loginBanner == null) {
        break missingId;
      }
      LoginPromptBinding bindingLoginBanner = LoginPromptBinding.bind(loginBanner);

      id = R.id.shimmer_service;
      ShimmerFrameLayout shimmerService = ViewBindings.findChildViewById(rootView, id);
      if (shimmerService == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLcaServiceBinding((ConstraintLayout) rootView, bindingLayoutAppBar,
          listLcaServices, bindingLoginBanner, shimmerService);
    }
    // Example: with login_banner absent, id still holds R.id.login_banner here and the message
    // ends with the full name package:id/login_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
