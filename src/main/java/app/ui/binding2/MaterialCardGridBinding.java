/*
 * Holds the views of a card laid out as three LinearLayout sections with a title text and a
 * divider, inside a MaterialCardView that serves as the root. It is a plain holder: it keeps the
 * given references in final fields and returns the card from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardGridBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout leftCard;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  /**
   * divider is typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View divider;

  public MaterialCardGridBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout leftCard,
      @NonNull LinearLayout middleLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView labelText, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.leftCard = leftCard;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
