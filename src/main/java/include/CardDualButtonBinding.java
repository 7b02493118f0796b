/*
 * Holds the cancel-subscription card's root and its four child views, as passed to the public
 * constructor; there is no bind or inflate, so the caller finds the views itself.
 */
package include;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of dialog_cancel_layout: the cancel-subscription card (title, description, cancel and stay buttons).
 */
public final class CardDualButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnStay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as given, with no lookups or checks.
   */
  public CardDualButtonBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnStay,
      @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnStay = btnStay;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the card itself, the same object as the public root field.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
