/*
 * Holds the views of one branch card from rad_center_branch_layout: a lab logo, name, address,
 * price, a home-fees note and a divider. inflate loads the layout, optionally attaches it, looks
 * up each child by id, and either returns a binding or throws naming the first view it could not
 * find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class BranchItemBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView labLogo;

  @NonNull
  public final AppCompatTextView labNameText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView feesNotIncludedText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * rootView and cardView receive the same card from inflate, since the card is the layout's root.
   */
  public BranchItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView labLogo, @NonNull LinearLayoutCompat linearLayout,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView feesNotIncludedText,
      @NonNull AppCompatTextView labNameText, @NonNull AppCompatTextView priceText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.labLogo = labLogo;
    this.addressText = addressText;
    this.feesNotIncludedText = feesNotIncludedText;
    this.labNameText = labNameText;
    this.priceText = priceText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that this method adds the view itself afterwards; the
    // id lookups search the new root, not the parent, either way.
    View root = inflater.inflate(R.layout.rad_center_branch_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step stores its id before the lookup, so breaking out on a null leaves id naming the
    // view that was not found.
    missingId: {
      // The layout's root must be a MaterialCardView, or this cast throws before any lookup runs.
      MaterialCardView cardView = (MaterialCardView) root;

      id = R.id.image_lab_logo;
      AppCompatImageView labLogo = ViewBindings.findChildViewById(root, id);
      if (labLogo == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_address;
      AppCompatTextView addressText = ViewBindings.findChildViewById(root, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.text_home_fees_not_included;
      AppCompatTextView feesNotIncludedText = ViewBindings.findChildViewById(root, id);
      if (feesNotIncludedText == null) {
        break missingId;
      }

      id = R.id.text_lab_name;
      AppCompatTextView labNameText = ViewBindings.findChildViewById(root, id);
      if (labNameText == null) {
        break missingId;
      }

      id = R.id.text_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      return new BranchItemBinding(cardView, cardView, labLogo, linearLayout, addressText,
          feesNotIncludedText, labNameText, priceText, dividerView);
    }
    // getResourceName gives the full package:type/entry name, so the message says which id was
    // missing, for example the divider's when only it is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
