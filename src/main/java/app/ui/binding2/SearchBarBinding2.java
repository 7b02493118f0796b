/*
 * Gives typed access to a bar inside a ConstraintLayout that holds a submit button, an editable
 * input field, a clear image button and a MaterialTextView hint. The constructor stores each
 * argument in its final field, and getRoot returns the layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageButton clearButton;

  /**
   * MaterialTextView is the Material Components subclass of TextView, so the usual TextView calls
   * work on it directly.
   */
  @NonNull
  public final MaterialTextView hintText;

  public SearchBarBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull EditText inputField,
      @NonNull ImageButton clearButton, @NonNull MaterialTextView hintText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.clearButton = clearButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
