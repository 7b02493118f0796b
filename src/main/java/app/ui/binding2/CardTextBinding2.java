/*
 * Gives typed access to three text views inside a MaterialCardView: a title, a subtitle and a
 * value. Callers reach the card through getRoot and each text through its field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * valueText is set from the last constructor argument, which comes after the layout, title and
   * subtitle.
   */
  @NonNull
  public final TextView valueText;

  public CardTextBinding2(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
