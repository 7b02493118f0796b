/*
 * Holds the walk-in upsell bottom sheet's button, close control and three benefit rows, each row
 * being a nested SubscriptionBenefitBinding. It has no bind method. The caller passes views that
 * are already found, and the constructor keeps only the fields listed here.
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

/**
 * Binding of res/layout/bottom_sheet_walkin_upselling.xml, built by WalkinUpsellSheet.inflateBinding
 * in its constructor order. Only the views the sheet sets up are kept.
 */
public final class BottomSheetWalkinUpsellingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final SubscriptionBenefitBinding firstItem;

  @NonNull
  public final SubscriptionBenefitBinding secondItem;

  @NonNull
  public final SubscriptionBenefitBinding thirdItem;

  /**
   * Arguments are positional, and several share a type: three SubscriptionBenefitBinding values,
   * two AppCompatImageView values and two MaterialTextView values. Swapping firstItem and
   * secondItem still compiles but wires the rows in the wrong order, so the caller's argument
   * order must match this list exactly.
   */
  public BottomSheetWalkinUpsellingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageView imageSubscription, @NonNull SubscriptionBenefitBinding firstItem,
      @NonNull SubscriptionBenefitBinding secondItem, @NonNull SubscriptionBenefitBinding thirdItem,
      @NonNull AppCompatImageView oncareLogo, @NonNull MaterialTextView textGetLcaBenefit,
      @NonNull MaterialTextView textSubscribeToLca) {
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
