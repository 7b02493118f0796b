/*
 * Wraps a CardView root that callers hand to a container through getRoot; the constructor takes
 * the card together with title, icon, subtitle and value views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CompactCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public CompactCardBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
