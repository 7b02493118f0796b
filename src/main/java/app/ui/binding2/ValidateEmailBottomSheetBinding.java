/*
 * Holds the validate-email bottom sheet's views as public final fields: the cancel and save
 * buttons, the header and reason texts, the shown address with its change link, and the nested
 * binding of the email input. The constructor only stores what it is given and looks nothing up,
 * and getRoot returns the root typed as plain View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TitledEditTextBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of res/layout/bottom_sheet_validate_email.xml, built by
 * ValidateEmailBottomSheet.inflateBinding in this constructor's order.
 */
public final class ValidateEmailBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSaveAndContinue;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final TitledEditTextBinding layoutEmailAddress;

  @NonNull
  public final TextView tvBottomSheetHeader;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvHeaderReasonDescription;

  /**
   * The last four arguments are all TextViews, so swapping two of them compiles silently; callers
   * must keep this parameter order.
   */
  public ValidateEmailBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSaveAndContinue, @NonNull ImageButton ibCancel,
      @NonNull TitledEditTextBinding layoutEmailAddress, @NonNull TextView tvBottomSheetHeader,
      @NonNull TextView tvChangeEmail, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvHeaderReasonDescription) {
    this.rootView = rootView;
    this.btnSaveAndContinue = btnSaveAndContinue;
    this.ibCancel = ibCancel;
    this.layoutEmailAddress = layoutEmailAddress;
    this.tvBottomSheetHeader = tvBottomSheetHeader;
    this.tvChangeEmail = tvChangeEmail;
    this.tvEmailAddress = tvEmailAddress;
    this.tvHeaderReasonDescription = tvHeaderReasonDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
