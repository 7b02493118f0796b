/*
 * Bundles a MaterialCardView root with one Button and three TextViews (tv, tvActions, tvTitle), so
 * code that fills the card reads them from final fields. The constructor stores each argument
 * unchanged, and getRoot returns the card, the outermost view of the group.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardWithButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvActions;

  @NonNull
  public final TextView tvTitle;

  public CardWithButtonBinding(@NonNull MaterialCardView rootView, @NonNull Button btn,
      @NonNull TextView tv, @NonNull TextView tvActions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.tv = tv;
    this.tvActions = tvActions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
