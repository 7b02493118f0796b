/*
 * Holds the already-found views of a card layout, the card itself as root and one button inside
 * it, and does no lookup or inflation of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding3 implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button actionButton;

  public CardButtonBinding3(@NonNull MaterialCardView rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The card passed to the constructor is the view handed out as the layout root.
    return rootView;
  }

}
