/*
 * Holds the views of one MaterialCardView item: a divider, a delete button, title, subtitle and
 * value texts, a bottom card and a nested DownloadViewButtonsBinding. The constructor stores each
 * argument unchanged, and getRoot returns the outer card, which is the view to add to a parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("ALL")
public final class CardItemBinding4 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * itemBinding is itself a binding, so its buttons are reached through it rather than through
   * this class's fields.
   */
  @NonNull
  public final DownloadViewButtonsBinding itemBinding;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  public CardItemBinding4(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull ImageButton deleteButton,
      @NonNull DownloadViewButtonsBinding itemBinding, @NonNull MaterialCardView bottomCard,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.divider = divider;
    this.deleteButton = deleteButton;
    this.itemBinding = itemBinding;
    this.bottomCard = bottomCard;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
