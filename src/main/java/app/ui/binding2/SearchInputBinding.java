/*
 * Holds a search field layout on a ConstraintLayout root: a MaterialButton, a TextInputEditText
 * for the query and an ImageButton meant to clear it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ImageButton clearButton;

  public SearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextInputEditText input, @NonNull ImageButton clearButton,
      @NonNull TextInputLayout inputLayout, @NonNull TextView helperText) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    // The constructor only assigns references; it sets no text, listeners or state on any view.
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
