/*
 * Binds an already-inflated benefit row: bind looks up an image button and a text view by id under
 * the given root and builds the holder, or throws when either is missing. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.textview.MaterialTextView;

public final class SubscriptionBenefitBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView benefitText;

  public SubscriptionBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageButton, @NonNull MaterialTextView benefitText) {
    this.rootView = rootView;
    this.benefitText = benefitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; a null result breaks out of the labelled block with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.image_right;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.text_subscription_benefit;
      MaterialTextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      return new SubscriptionBenefitBinding((ConstraintLayout) rootView, imageButton, benefitText);
    }
    // The numeric id is turned into its resource name for the message, and the
    // NullPointerException goes straight to bind's caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
