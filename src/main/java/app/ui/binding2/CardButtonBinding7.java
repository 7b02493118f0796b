/*
 * Typed holder for a card whose root is a MaterialCardView, exposing its action button and a
 * second nested card; it is built with views already found and performs no lookups itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CardButtonBinding7 implements ViewBinding {
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView secondaryCard;

  /**
   * rootView and secondaryCard have the same type, so passing them in swapped order compiles but
   * points each field at the wrong card.
   */
  public CardButtonBinding7(
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton actionButton,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView secondaryCard,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @androidx.annotation.NonNull android.widget.ImageView iconView,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat actionBar,
      @androidx.annotation.NonNull android.widget.TextView labelView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.secondaryCard = secondaryCard;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the outer card passed as rootView, not secondaryCard.
    return rootView;
  }
}
