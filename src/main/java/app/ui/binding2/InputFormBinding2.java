/*
 * Gives typed access to a small form inside a ConstraintLayout: a confirm button, a label, an
 * editable input field and a clear image button. The constructor copies each argument into its
 * final field, and getRoot returns the layout to the host.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView labelText;

  /**
   * Because this is an EditText, callers can read and change the text the user has entered through
   * it.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageButton clearButton;

  public InputFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull TextView labelText,
      @NonNull EditText inputField, @NonNull ImageButton clearButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.labelText = labelText;
    this.inputField = inputField;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
