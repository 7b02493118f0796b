/*
 * Holds a card root, an inner card, an icon image and a label text as final typed references,
 * which callers reach through the fields and getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardIconBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * This is a second MaterialCardView reference, passed separately from rootView, so it can be
   * styled without touching the outer card.
   */
  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public CardIconBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView innerCard, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.innerCard = innerCard;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
