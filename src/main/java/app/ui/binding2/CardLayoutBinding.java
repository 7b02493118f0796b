/*
 * Exposes the icon, title and subtitle of a MaterialCardView-rooted layout as final fields. The
 * constructor receives views already found by its caller and keeps these three along with the
 * root. getRoot returns that outer card, so the whole card is what gets attached to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("ALL")
public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CardLayoutBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
