/*
 * Base for a data-binding layout with a text input, an error text and a label, passing the root
 * and binding component up to ViewDataBinding. The input string is @Bindable so layout expressions
 * can observe it, and concrete subclasses supply setInput to change it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputDataBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView textInputError;

  @NonNull
  public final TextView textInputLabel;

  @Bindable
  public String input;

  public InputDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputEditText, TextInputLayout inputLayout, TextView textInputError,
      TextView textInputLabel) {
    // The third argument tells ViewDataBinding how many observable fields the layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputEditText;
    this.textInputError = textInputError;
    this.textInputLabel = textInputLabel;
  }

  public abstract void setInput(@Nullable String input);
}
