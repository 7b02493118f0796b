/*
 * Holds a card layout with a title TextView and a value TextView. rootView and card are both
 * MaterialCardView fields, each set from its own argument.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class LabelValueCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public LabelValueCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    // card comes from its own argument, so it equals rootView only when the caller passes the same
    // view for both.
    this.card = card;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
