/*
 * Groups a MaterialCardView root with the TextView tvMessageLogout and the Button btnPos it
 * contains. Callers reach those views through final fields instead of repeated lookups, and
 * getRoot hands back the card for attaching to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding4 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView tvMessageLogout;

  @NonNull
  public final Button btnPos;

  public CardButtonBinding4(@NonNull MaterialCardView rootView, @NonNull TextView tvMessageLogout,
      @NonNull Button btnPos) {
    this.rootView = rootView;
    this.tvMessageLogout = tvMessageLogout;
    this.btnPos = btnPos;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
