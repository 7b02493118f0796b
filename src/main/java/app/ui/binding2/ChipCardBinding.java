/*
 * Holds a MaterialCardView root, a Chip, an inner MaterialCardView named container, and four
 * AppCompatTextViews tvDetails1 to tvDetails4, each kept in a final field. getRoot returns the
 * outer card, not container.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ChipCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Chip chip;

  /**
   * A second card reference, distinct from rootView; getRoot never returns it, so code styling the
   * outer card must use rootView.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final AppCompatTextView tvDetails1;

  @NonNull
  public final AppCompatTextView tvDetails2;

  @NonNull
  public final AppCompatTextView tvDetails3;

  @NonNull
  public final AppCompatTextView tvDetails4;

  public ChipCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chip, @NonNull MaterialCardView container,
      @NonNull AppCompatTextView tvCreatedLabel, @NonNull AppCompatTextView tvDetails1,
      @NonNull AppCompatTextView tvDetails2, @NonNull AppCompatTextView tvDetails3,
      @NonNull AppCompatTextView tvDetails4) {
    // Each field is assigned exactly once here; being final, none can be swapped for another view
    // after construction.
    this.rootView = rootView;
    this.chip = chip;
    this.container = container;
    this.tvDetails1 = tvDetails1;
    this.tvDetails2 = tvDetails2;
    this.tvDetails3 = tvDetails3;
    this.tvDetails4 = tvDetails4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
