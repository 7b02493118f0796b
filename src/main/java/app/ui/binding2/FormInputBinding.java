package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TitledEditTextBinding;
import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form screen with an app bar, an input field, notes, attachment sections and a submit button. No
 * bind or inflate is declared here, so instances come from the constructor.
 */
public final class FormInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final TitledEditTextBinding specialNotes;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * labelWorkPlace and labelDocType share a type, and so do the two attachment sections. Swapping
   * either pair of constructor arguments still compiles.
   */
  @NonNull
  public final TextFieldBinding labelWorkPlace;

  @NonNull
  public final AttachmentSectionBinding layoutUpload;

  @NonNull
  public final AttachmentSectionBinding layoutInsuranceCardFront;

  @NonNull
  public final TextFieldBinding labelDocType;

  // Only some of the passed views are kept as fields.
  public FormInputBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardForm,
      @NonNull TextInputEditText inputField, @NonNull TopAppBarBinding appBar,
      @NonNull TitledEditTextBinding specialNotes, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textTip, @NonNull AppCompatTextView textPrescriptionDetails,
      @NonNull TextInputLayout textInputLayout, @NonNull TextFieldBinding labelWorkPlace,
      @NonNull AttachmentSectionBinding layoutUpload,
      @NonNull AttachmentSectionBinding layoutInsuranceCardFront,
      @NonNull TextFieldBinding labelDocType) {
    // Not stored: cardForm, textTitle, textSubtitle, textTip, textPrescriptionDetails and
    // textInputLayout. Callers that need them must keep their own references.
    this.rootView = rootView;
    this.inputField = inputField;
    this.appBar = appBar;
    this.specialNotes = specialNotes;
    this.submitButton = submitButton;
    this.labelWorkPlace = labelWorkPlace;
    this.layoutUpload = layoutUpload;
    this.layoutInsuranceCardFront = layoutInsuranceCardFront;
    this.labelDocType = labelDocType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
