/*
 * Binds the wallet payment screen's app bar, subtitle text with its change-number button, value
 * and unit texts, detail text and action button. There is no bind method: inflate both creates the
 * layout and looks up its seven views, throwing on the first absent one, so it cannot wrap a view
 * tree made elsewhere.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.AppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvonex.se7etak.R;

/**
 * View binding of res/layout/fragment_subscription_by_wallet.xml: the wallet's mobile number, the
 * price (halved for an Orange Cash wallet) and the pay button.
 */
public final class FragmentSubscriptionByWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppBarBinding layoutAppBar;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final MaterialButton changeNumber;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView unitText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final MaterialButton actionButton;

  private FragmentSubscriptionByWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding layoutAppBar, @NonNull TextView subtitleText,
      @NonNull MaterialButton changeNumber, @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull TextView detailText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.subtitleText = subtitleText;
    this.changeNumber = changeNumber;
    this.valueText = valueText;
    this.unitText = unitText;
    this.detailText = detailText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionByWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without the layout_ attributes a
    // parent would apply.
    View rootView = inflater.inflate(R.layout.fragment_subscription_by_wallet, null, false);
    int id;
    // A break here skips to the exception with id naming the view just sought; only when all seven
    // are found does control reach the return.
    missingId: {
      id = R.id.layout_app_bar;
      View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.change_number;
      MaterialButton changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The app bar is wrapped in its binding only now, after every lookup has succeeded; the root
      // must be a ConstraintLayout or the cast fails.
      return new FragmentSubscriptionByWalletBinding((ConstraintLayout) rootView,
          AppBarBinding.bind(layoutAppBar), subtitleText, changeNumber, valueText, unitText,
          detailText, actionButton);
    }
    // Example: with unit_text absent, id is R.id.unit_text and the message ends with
    // package:id/unit_text; detail_text and action_button are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
