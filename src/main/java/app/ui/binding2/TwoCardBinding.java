/*
 * Exposes a LinearLayout row holding a left and a right MaterialCardView, reached through final
 * fields and getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class TwoCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView leftCard;

  @NonNull
  public final MaterialCardView rightCard;

  /**
   * The constructor also receives an icon, a title and a subtitle for each card; only the root and
   * the two cards become fields.
   */
  public TwoCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView leftCard, @NonNull MaterialCardView rightCard,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView leftTitle,
      @NonNull TextView leftSubtitle, @NonNull TextView rightTitle, @NonNull TextView rightSubtitle) {
    this.rootView = rootView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
