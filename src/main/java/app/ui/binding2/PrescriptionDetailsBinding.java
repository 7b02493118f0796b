/*
 * Holds the views of a ConstraintLayout prescription details screen: a save button, title and
 * subtitle texts, and nested bindings for the top app bar, a patient address card, two
 * CardChoiceBinding items and two TextPairBinding sections. The constructor only assigns fields
 * from its arguments and performs no lookups. getRoot returns the outer layout for attaching the
 * screen.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.AddressInputBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("ALL")
public final class PrescriptionDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AddressInputBinding cardPatientAddress;

  /**
   * dateBinding is a TopAppBarBinding, so its views are those of the included top app bar layout.
   */
  @NonNull
  public final TopAppBarBinding dateBinding;

  @NonNull
  public final CardChoiceBinding startItem;

  @NonNull
  public final CardChoiceBinding endItem;

  @NonNull
  public final TextPairBinding firstSection;

  @NonNull
  public final TextPairBinding secondSection;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  public PrescriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull AddressInputBinding titleBinding,
      @NonNull TopAppBarBinding dateBinding, @NonNull CardChoiceBinding startItem,
      @NonNull CardChoiceBinding endItem, @NonNull LinearLayoutCompat sectionLayout,
      @NonNull AppCompatTextView headerText, @NonNull TextPairBinding firstSection,
      @NonNull TextPairBinding secondSection, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    // The AddressInputBinding passed as titleBinding is stored in cardPatientAddress, so callers
    // reach the address card only through that field name.
    this.cardPatientAddress = titleBinding;
    this.dateBinding = dateBinding;
    this.startItem = startItem;
    this.endItem = endItem;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
