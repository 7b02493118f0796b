/*
 * Holds direct references to the views of a ConstraintLayout-rooted screen: a primary button, a
 * close button and three nested SubscriptionBenefitBinding items. The constructor receives views
 * its caller has already resolved and does no lookups of its own, and getRoot returns the outer
 * layout so the screen can be attached through the ViewBinding contract.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("ALL")
public final class ActionButtonsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Each of the three item fields is a nested binding rather than a View, so that item's own child
   * views are reached through it.
   */
  @NonNull
  public final SubscriptionBenefitBinding firstItem;

  @NonNull
  public final SubscriptionBenefitBinding secondItem;

  @NonNull
  public final SubscriptionBenefitBinding thirdItem;

  public ActionButtonsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageView firstIcon, @NonNull SubscriptionBenefitBinding firstItem,
      @NonNull SubscriptionBenefitBinding secondItem, @NonNull SubscriptionBenefitBinding thirdItem,
      @NonNull AppCompatImageView secondIcon, @NonNull MaterialTextView firstLabel,
      @NonNull MaterialTextView secondLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
