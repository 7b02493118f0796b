/*
 * Holds typed references to a card layout with a call button and a title text, rooted at a
 * MaterialCardView. bind looks up the button, then the title, under the root view. The first view
 * not found stops the search and is reported by resource name in a NullPointerException. Otherwise
 * the root is cast to the card type and the views are handed to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CustomerCareCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCallCustomerCare;

  @NonNull
  public final TextView textTitle;

  public CustomerCareCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCallCustomerCare, @NonNull TextView textTitle,
      @NonNull MaterialCardView cardRoot) {
    this.rootView = rootView;
    this.btnCallCustomerCare = btnCallCustomerCare;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCareCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the title, so when both are absent the error names
      // btn_call_customer_care and the title lookup never runs.
      id = R.id.btn_call_customer_care;
      MaterialButton btnCallCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCustomerCare == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root view is also the card itself.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      return new CustomerCareCardBinding(cardRoot, btnCallCustomerCare, textTitle, cardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
