/*
 * Binds a dropdown form field laid out in a ConstraintLayout: a TextInputLayout wrapping an
 * AutoCompleteTextView, a title text, an optional-marker text and a star text. bind looks up the
 * five children in a fixed order and, if any is absent, throws a NullPointerException naming the
 * first missing ID. Otherwise it casts the root to ConstraintLayout and builds the binding. The
 * constructor stores each view under a second name as well, so both names refer to the same
 * objects.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AutoCompleteTextView tvChoosedItem;

  @NonNull
  public final TextView tvDropListTitle;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvStar;

  // The same views under the names the screens use.
  @NonNull
  public final AutoCompleteTextView dropdownInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView dropListTitle;

  @NonNull
  public final TextView optionalLabel;

  /**
   * Each alias gets the same reference as its partner: dropdownInput is tvChoosedItem, inputLayout
   * is textInputLayout, dropListTitle is tvDropListTitle and optionalLabel is tvOptional. A change
   * made through one name shows through the other, and tvStar has no alias.
   */
  public DropdownFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout textInputLayout, @NonNull AutoCompleteTextView tvChoosedItem,
      @NonNull TextView tvDropListTitle, @NonNull TextView tvOptional, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.tvChoosedItem = tvChoosedItem;
    this.tvDropListTitle = tvDropListTitle;
    this.tvOptional = tvOptional;
    this.tvStar = tvStar;
    this.dropdownInput = tvChoosedItem;
    this.inputLayout = textInputLayout;
    this.dropListTitle = tvDropListTitle;
    this.optionalLabel = tvOptional;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_choosed_item;
      AutoCompleteTextView tvChoosedItem = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosedItem == null) {
        break missingId;
      }

      id = R.id.tv_drop_list_title;
      TextView tvDropListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropListTitle == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and it
      // runs only after all five children were found.
      return new DropdownFieldBinding((ConstraintLayout) rootView, textInputLayout, tvChoosedItem,
          tvDropListTitle, tvOptional, tvStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
