/*
 * Holds the views of the result card in the success dialog. Nothing is inflated or looked up here,
 * and getRoot returns the card passed in.
 */
package binding2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of dialog_success_layout: the result card (title, description, back-to-home and view-programs buttons).
 */
public final class CardDualButtonBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialButton btnBackToHome;

  @NonNull
  public final MaterialButton btnViewPsp;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * The two buttons share a type, as do the two texts, so the argument order alone decides which
   * view becomes btnBackToHome and which becomes title.
   */
  public CardDualButtonBinding2(@NonNull MaterialCardView root,
      @NonNull MaterialButton btnBackToHome,
      @NonNull MaterialButton btnViewPsp,
      @NonNull TextView description,
      @NonNull TextView title) {
    this.root = root;
    this.btnBackToHome = btnBackToHome;
    this.btnViewPsp = btnViewPsp;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
