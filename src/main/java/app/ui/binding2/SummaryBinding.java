/*
 * Holds a summary screen under a ConstraintLayout root: an action button, a top app bar header,
 * and four item rows as nested bindings, two CardChoiceBinding and two TextPairBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;

public final class SummaryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TopAppBarBinding headerInclude;

  /**
   * Nested bindings; each row's own views are reached through its fields.
   */
  @NonNull
  public final CardChoiceBinding itemOne;

  @NonNull
  public final CardChoiceBinding itemTwo;

  @NonNull
  public final TextPairBinding itemThree;

  @NonNull
  public final TextPairBinding itemFour;

  /**
   * Stores the given references without lookups or checks, so each view and nested binding must
   * already exist.
   */
  public SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TopAppBarBinding headerInclude, @NonNull CardChoiceBinding itemOne,
      @NonNull CardChoiceBinding itemTwo, @NonNull AppCompatTextView footerText,
      @NonNull TextPairBinding itemThree, @NonNull TextPairBinding itemFour) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerInclude = headerInclude;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
