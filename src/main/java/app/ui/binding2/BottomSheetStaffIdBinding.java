/*
 * Binds the staff-id bottom sheet: a close button, a radio group, an input field with its layout,
 * an error text, and a confirm button. bind looks up each view in a fixed order and throws on the
 * first one that is missing. Otherwise it builds the binding with every view already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvonex.se7etak.R;

/**
 * Binding of res/layout/bottom_sheet_staff_id.xml (StaffIdBottomSheet).
 */
public final class BottomSheetStaffIdBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is public. getRoot() still exposes it only as a View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText editStaffId;

  @NonNull
  public final AppCompatTextView textErrorCode;

  @NonNull
  public final MaterialButton btnConfirm;

  public BottomSheetStaffIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull RadioGroup radioGroup,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText editStaffId,
      @NonNull AppCompatTextView textErrorCode, @NonNull MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.radioGroup = radioGroup;
    this.inputLayout = inputLayout;
    this.editStaffId = editStaffId;
    this.textErrorCode = textErrorCode;
    this.btnConfirm = btnConfirm;
  }

  /**
   * The return type stays View, so callers that need ConstraintLayout-specific API should use the
   * public rootView field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStaffIdBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup attempted. After a break, it names the view that
    // was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code below it.
    // Only a fully successful run reaches the return statement.
    missingId: {
      // The id name image_cancel differs from the field name closeButton. Renaming the view in the
      // layout means changing this line, not the field.
      id = R.id.image_cancel;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.il_staff_id;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.edit_staff_id;
      TextInputEditText editStaffId = ViewBindings.findChildViewById(rootView, id);
      if (editStaffId == null) {
        break missingId;
      }
      id = R.id.text_error_code;
      AppCompatTextView textErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textErrorCode == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // The views are passed in constructor order, and rootView must have a ConstraintLayout root
      // or the cast fails.
      return new BottomSheetStaffIdBinding((ConstraintLayout) rootView, closeButton, radioGroup,
          inputLayout, editStaffId, textErrorCode, btnConfirm);
    }
    // Lookups run in a fixed order, so only the first missing view is reported. For example, if
    // radio_group and btn_confirm are both absent, the message names radio_group and btn_confirm
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
