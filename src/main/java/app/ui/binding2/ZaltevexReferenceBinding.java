/*
 * Binds a card showing a reference number with a copy button, a fees amount and a divider, rooted
 * at a MaterialCardView. bind finds eight views in a fixed order and stops at the first null,
 * throwing a NullPointerException built from that id's resource name. The card field is the root
 * itself, taken by cast between the second and third lookups, so rootView and card end up as the
 * same object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ZaltevexReferenceBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView refNumberValueText;

  @NonNull
  public final TextView feesAmountText;

  @NonNull
  public final View divider;

  public ZaltevexReferenceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton copyButton, @NonNull ConstraintLayout refNumberLayout,
      @NonNull MaterialCardView card, @NonNull TextView refNumberText,
      @NonNull TextView refNumberValueText, @NonNull TextView feesText,
      @NonNull TextView feesAmountText, @NonNull TextView paymentText, @NonNull View divider) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.card = card;
    this.refNumberValueText = refNumberValueText;
    this.feesAmountText = feesAmountText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZaltevexReferenceBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_copy_code;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.cl_ref_number;
      ConstraintLayout refNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (refNumberLayout == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the card comes from a cast. The cast runs
      // after the copy button and layout lookups, so a missing one of those is reported before a
      // wrong root type would raise ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.tv_zaltevex_ref_number;
      TextView refNumberText = ViewBindings.findChildViewById(rootView, id);
      if (refNumberText == null) {
        break missingId;
      }

      id = R.id.tv_zaltevex_ref_number_value;
      TextView refNumberValueText = ViewBindings.findChildViewById(rootView, id);
      if (refNumberValueText == null) {
        break missingId;
      }

      id = R.id.tv_fees;
      TextView feesText = ViewBindings.findChildViewById(rootView, id);
      if (feesText == null) {
        break missingId;
      }

      id = R.id.tv_fees_amount;
      TextView feesAmountText = ViewBindings.findChildViewById(rootView, id);
      if (feesAmountText == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // The divider is fetched as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ZaltevexReferenceBinding((MaterialCardView) rootView, copyButton, refNumberLayout,
          card, refNumberText, refNumberValueText, feesText, feesAmountText, paymentText, divider);
    }
    // Example: with every view present except tv_payment, the lookups pass through tv_fees_amount,
    // id is left at tv_payment, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
