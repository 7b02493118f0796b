/*
 * Typed holder for a card row: a MaterialCardView root, an inner card, an icon and two text lines,
 * all passed in already found and kept in final fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView cardRoot;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelText;

  @androidx.annotation.NonNull
  public final android.widget.TextView detailText;

  /**
   * labelText and detailText are both TextViews, and rootView and cardRoot are both cards, so the
   * caller's argument order alone decides which field refers to which view.
   */
  public CardItemBinding2(
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView rootView,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView cardRoot,
      @androidx.annotation.NonNull android.widget.ImageView imageIcon,
      @androidx.annotation.NonNull android.widget.TextView labelText,
      @androidx.annotation.NonNull android.widget.TextView detailText) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.imageIcon = imageIcon;
    this.labelText = labelText;
    this.detailText = detailText;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
