/*
 * Holds a row made of a text input, add and remove image buttons, and a second LinearLayout named
 * container that is separate from the root. Every constructor argument is stored, so all five
 * views are reachable as fields, and getRoot returns the outer layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextInputEditText valueInput;

  @NonNull
  public final LinearLayout container;

  public InputRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton removeButton,
      @NonNull ImageButton addButton, @NonNull TextInputEditText valueInput,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.addButton = addButton;
    this.valueInput = valueInput;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
