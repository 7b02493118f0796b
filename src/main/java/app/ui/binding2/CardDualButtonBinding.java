/*
 * Exposes a card holding two MaterialButtons and a title and subtitle text as typed final fields.
 * The constructor stores each argument in the field of the same name, and getRoot returns the card
 * so the host can attach or display it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardDualButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * primaryButton and secondaryButton are separate references, assigned from the second and third
   * constructor arguments in that order.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CardDualButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
