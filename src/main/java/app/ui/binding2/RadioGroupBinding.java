/*
 * Binds a RadioGroup root that holds a negative and a positive RadioButton. bind looks up both
 * buttons by id inside the given view, negative first, and returns an instance holding them. If
 * either button is absent it throws a NullPointerException naming that id, so a mismatched layout
 * fails at bind time rather than on first use.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

@SuppressWarnings("ALL")
public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton negativeButton;

  @NonNull
  public final RadioButton positiveButton;

  public RadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioButton negativeButton,
      @NonNull RadioButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.negativeBtn;
      RadioButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      RadioButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Casting the root to RadioGroup means a layout with any other root type throws
      // ClassCastException here, even though both buttons were found.
      return new RadioGroupBinding((RadioGroup) rootView, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
