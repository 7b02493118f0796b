/*
 * Holds the views of the LCA offer screen: its ConstraintLayout root, the subscribe button, an
 * image, two text views and the app bar as a nested binding. It has no inflate or bind, so nothing
 * here checks the views; whoever calls the public constructor must supply each one, and getRoot
 * returns the root it was given.
 */
package com.lorvonex.se7etak.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.AppBarBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/fragment_l_c_a_subscription.xml (the LCA offer), built by
 * LCASubscriptionFragment.inflateBinding from the views it looks up.
 */
public final class FragmentLCASubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribeNow;

  @NonNull
  public final ImageView imageInsurance;

  /**
   * The included app bar is kept as its own binding, so its inner views are reached through this
   * field rather than through a bare view.
   */
  @NonNull
  public final AppBarBinding layoutAppBar;

  @NonNull
  public final AppCompatTextView textLimitlessCareDescription;

  @NonNull
  public final AppCompatTextView textLimitlessCareInsurance;

  /**
   * Public so that code outside this class can assemble the binding from views it has already
   * looked up.
   */
  public FragmentLCASubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubscribeNow, @NonNull ImageView imageInsurance,
      @NonNull AppBarBinding layoutAppBar, @NonNull AppCompatTextView textLimitlessCareDescription,
      @NonNull AppCompatTextView textLimitlessCareInsurance) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.imageInsurance = imageInsurance;
    this.layoutAppBar = layoutAppBar;
    this.textLimitlessCareDescription = textLimitlessCareDescription;
    this.textLimitlessCareInsurance = textLimitlessCareInsurance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
