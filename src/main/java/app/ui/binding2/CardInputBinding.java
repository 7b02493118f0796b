/*
 * Groups a ConstraintLayout screen's submit button, text input field and included action bar
 * binding into final fields for direct access. The constructor only stores the views it receives
 * and does no lookups, and getRoot returns the root layout so the screen can be attached through
 * the ViewBinding contract.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public final class CardInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * header is a nested binding, so the action bar's own views are reached through it.
   */
  @NonNull
  public final ActionBarBinding header;

  public CardInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull MaterialCardView inputCard,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull ActionBarBinding header, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
