/*
 * Typed holder for a PIN entry screen: a ConstraintLayout root with a submit button, a PinView, an
 * included ActionBarBinding and hint, error and timer texts. It is filled through the constructor
 * with views already found, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class PinCodeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton submitButton;

  @androidx.annotation.NonNull
  public final ActionBarBinding codePanel;

  @androidx.annotation.NonNull
  public final PinView pinView;

  @androidx.annotation.NonNull
  public final TextView hintText;

  @androidx.annotation.NonNull
  public final TextView errorText;

  @androidx.annotation.NonNull
  public final TextView timerText;

  /**
   * Five of the arguments are TextViews, so only their order decides which view ends up as
   * hintText, errorText or timerText; a swap compiles silently and shows text in the wrong place.
   */
  public PinCodeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull MaterialButton submitButton,
      @androidx.annotation.NonNull MaterialCardView codeCard,
      @androidx.annotation.NonNull ActionBarBinding codePanel,
      @androidx.annotation.NonNull PinView pinView, @androidx.annotation.NonNull TextView labelText,
      @androidx.annotation.NonNull TextView hintText,
      @androidx.annotation.NonNull TextView captionText,
      @androidx.annotation.NonNull TextView errorText,
      @androidx.annotation.NonNull TextView timerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.codePanel = codePanel;
    this.pinView = pinView;
    this.hintText = hintText;
    this.errorText = errorText;
    this.timerText = timerText;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed as rootView.
    return rootView;
  }
}
