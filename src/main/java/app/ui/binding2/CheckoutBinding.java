/*
 * Gathers the views of a screen built on a ConstraintLayout root. It holds one MaterialButton and
 * several nested bindings: two card-choice rows, an address header, the top app bar, a details
 * section and a titled text footer.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.include.AddressInputBinding;
import app.ui.include.TitledEditTextBinding;
import app.ui.include.TopAppBarBinding;

public final class CheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * firstRow and secondRow share the CardChoiceBinding type, so code written for one row works on
   * the other by passing the other field.
   */
  @NonNull
  public final CardChoiceBinding firstRow;

  @NonNull
  public final CardChoiceBinding secondRow;

  @NonNull
  public final AddressInputBinding headerSection;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final DetailsSectionBinding detailsSection;

  @NonNull
  public final TitledEditTextBinding footer;

  /**
   * Every argument is non-null by annotation, and the constructor only copies references and
   * performs no lookup, so the caller must already have resolved each view from the inflated
   * layout.
   */
  public CheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull CardChoiceBinding firstRow, @NonNull CardChoiceBinding secondRow,
      @NonNull AddressInputBinding headerSection, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TopAppBarBinding appBar, @NonNull DetailsSectionBinding detailsSection,
      @NonNull ScrollView scrollView, @NonNull TitledEditTextBinding footer,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView hintText, @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.button = button;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.headerSection = headerSection;
    this.appBar = appBar;
    this.detailsSection = detailsSection;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, which is the outermost view to attach when this screen is
    // shown.
    return rootView;
  }

}
