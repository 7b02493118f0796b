/*
 * Binds a ConstraintLayout row to two AppCompatTextViews, exposed as labelText and valueText, and
 * returns the row from getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PriceRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * tvLabel is stored as labelText and tvValue as valueText, so swapping those two arguments would
   * swap the row's label and value.
   */
  public PriceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.labelText = tvLabel;
    this.valueText = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
