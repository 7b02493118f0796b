/*
 * Holds the views of an input form in final fields: a confirm MaterialButton, a TextInputLayout
 * ilStaffId with its TextInputEditText editStaffId, an AppCompatTextView textErrorCode, and nested
 * bindings for a radio group, an app bar and a login prompt. The constructor stores those
 * references, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * editStaffId holds the editable text, while ilStaffId is the TextInputLayout that, in
   * Material's text field, wraps it and can show hint or error text.
   */
  @NonNull
  public final TextInputEditText editStaffId;

  @NonNull
  public final TextInputLayout ilStaffId;

  /**
   * A nested binding; its own views are reached through its fields rather than through this class.
   */
  @NonNull
  public final RadioGroupBinding insuranceTypeChoice;

  @NonNull
  public final AppBarBinding layoutAppBar;

  @NonNull
  public final LoginPromptBinding loginBanner;

  @NonNull
  public final AppCompatTextView textErrorCode;

  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull TextInputEditText editStaffId, @NonNull TextInputLayout ilStaffId,
      @NonNull AppCompatImageView logo, @NonNull RadioGroupBinding insuranceTypeChoice,
      @NonNull AppBarBinding layoutAppBar,
      @NonNull LoginPromptBinding loginBanner, @NonNull AppCompatTextView tvCaption,
      @NonNull AppCompatTextView tvErrorInput, @NonNull AppCompatTextView textErrorCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editStaffId = editStaffId;
    this.ilStaffId = ilStaffId;
    this.insuranceTypeChoice = insuranceTypeChoice;
    this.layoutAppBar = layoutAppBar;
    this.loginBanner = loginBanner;
    this.textErrorCode = textErrorCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
