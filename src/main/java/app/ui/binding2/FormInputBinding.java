/*
 * Holds typed references for a form screen rooted at a ConstraintLayout: an app bar, a titled
 * subject field, an input field, a submit button, two prescription upload rows and two photo
 * upload sections. Nested layouts are held as their own binding objects, so callers reach their
 * children through appBar, requestSubject and the upload bindings. There is no bind or inflate
 * here. The caller builds every view and binding and passes them to the constructor, and getRoot
 * hands back the ConstraintLayout.
 */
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

public final class FormInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final TitledEditTextBinding requestSubject;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * The first and second prescription rows share the RxItemBinding type, and the medical card and
   * receipt sections share PhotoUploadBinding2, so only the field name tells each instance apart.
   */
  @NonNull
  public final RxItemBinding uploadFirstRxLayout;

  @NonNull
  public final PhotoUploadBinding2 uploadMedicalCardLayout;

  @NonNull
  public final PhotoUploadBinding2 uploadReceiptLayout;

  @NonNull
  public final RxItemBinding uploadSecondRxLayout;

  // Only some of the passed views are kept as fields.
  public FormInputBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardForm,
      @NonNull TextInputEditText inputField, @NonNull TopAppBarBinding appBar,
      @NonNull TitledEditTextBinding requestSubject, @NonNull MaterialButton submitButton,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle,
      @NonNull AppCompatTextView textTip, @NonNull AppCompatTextView textPrescriptionDetails,
      @NonNull TextInputLayout textInputLayout, @NonNull RxItemBinding uploadFirstRxLayout,
      @NonNull PhotoUploadBinding2 uploadMedicalCardLayout,
      @NonNull PhotoUploadBinding2 uploadReceiptLayout,
      @NonNull RxItemBinding uploadSecondRxLayout) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.appBar = appBar;
    this.requestSubject = requestSubject;
    this.submitButton = submitButton;
    this.uploadFirstRxLayout = uploadFirstRxLayout;
    this.uploadMedicalCardLayout = uploadMedicalCardLayout;
    this.uploadReceiptLayout = uploadReceiptLayout;
    this.uploadSecondRxLayout = uploadSecondRxLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
