/*
 * Gathers the views of a profile edit form: a toolbar include, text inputs for name, email, phone
 * and address, four InfoRowBinding rows, message texts, a footer and cancel and save buttons. The
 * root is a LinearLayout returned by getRoot, and each field is assigned once in the constructor
 * from an argument of the matching type.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * email holds the nested row binding for the email row, while emailInput holds the editable
   * field; both exist side by side.
   */
  @NonNull
  public final InfoRowBinding email;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * Filled from tvMessage2, while hintText takes tvMessage, so these two fields depend on the
   * order of the last two constructor arguments.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final InfoRowBinding gender;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final InfoRowBinding birthday;

  @NonNull
  public final InfoRowBinding bloodType;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Filled from tvPatientReference; subtitleText below is filled from tvPatientName.
   */
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final View separatorView;

  /**
   * A nested ActionBarBinding whose own views are reached through it rather than through fields of
   * this class.
   */
  @NonNull
  public final ActionBarBinding toolbarBinding;

  /**
   * Many neighbouring parameters share a type (two MaterialButtons, four TextInputEditTexts, four
   * TextInputLayouts, four InfoRowBindings, two MaterialTextViews), so a swapped argument still
   * compiles and silently binds the wrong view; call sites must keep exactly this order.
   */
  public EditFormBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding toolbarBinding,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull View separator, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etAddress, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilAddress, @NonNull ImageView ivProfile,
      @NonNull InfoRowBinding rowEmail, @NonNull InfoRowBinding rowGender,
      @NonNull InfoRowBinding rowBirthday, @NonNull InfoRowBinding rowBloodType,
      @NonNull LinearLayout llFooter, @NonNull TextView tvFooter,
      @NonNull MaterialTextView tvPatientReference, @NonNull MaterialTextView tvPatientName,
      @NonNull TextView tvMessage, @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.avatarImage = ivProfile;
    this.cancelButton = btnCancel;
    this.email = rowEmail;
    this.emailInput = etEmail;
    this.nameInput = etName;
    this.errorText = tvMessage2;
    this.gender = rowGender;
    this.hintText = tvMessage;
    this.phoneInput = etPhone;
    this.phoneLayout = tilPhone;
    this.addressInput = etAddress;
    this.addressLayout = tilAddress;
    this.birthday = rowBirthday;
    this.bloodType = rowBloodType;
    this.footerLayout = llFooter;
    this.titleText = tvPatientReference;
    this.subtitleText = tvPatientName;
    this.saveButton = btnSave;
    this.separatorView = separator;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
