/*
 * Gives typed access to a card row's action image button and its title and subtitle texts, with
 * the MaterialCardView itself as the root returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardActionBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The fields take their values from the arguments of matching name: rootView, actionButton,
   * titleText and subtitleText.
   */
  public CardActionBinding2(@NonNull MaterialCardView rootView,
      @NonNull ImageButton actionButton, @NonNull LinearContainerBinding cardInclude,
      @NonNull TextView captionText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MaterialCardView cardContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
