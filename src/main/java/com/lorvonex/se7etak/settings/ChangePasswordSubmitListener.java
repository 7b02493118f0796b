package com.lorvonex.se7etak.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;

import app.common.LocalizationManager;
import app.common.TextInputUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The change-password button: checks the current, new and confirmed passwords, then sends the
 * change and shows its answer (PasswordChangedCallback).
 */
public final class ChangePasswordSubmitListener implements View.OnClickListener {
    public final ChangePasswordActivity target;

    public ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the change-password branch reads this flag. Every failed check clears it, so the
        // request is sent only when all three checks pass.
        boolean passwordsValid = true;
        final ChangePasswordActivity changePasswordActivity = this.target;
        Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
        // Both fields are validated up front, but only one error is ever shown. The
        // current password is checked first, then the new one, then the confirmation.
        Pair<Boolean, Integer> validateCurrent = ValidationUtil.validate(String.valueOf(changePasswordActivity.getBinding().etCurrentPassword.getText()), ValidationUtil.ValidationType.PASSWORD);
        Pair<Boolean, Integer> validateNew = ValidationUtil.validate(String.valueOf(changePasswordActivity.getBinding().etNewPassword.getText()), ValidationUtil.ValidationType.PASSWORD);
        if (!validateCurrent.getFirst().booleanValue()) {
            LocalizationManager currentLocalization = LocalizationManager.instance;
            if (currentLocalization == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            int currentErrorRes = validateCurrent.getSecond().intValue();
            changePasswordActivity.showError(currentLocalization.getString(currentErrorRes));
            passwordsValid = false;
        } else if (!validateNew.getFirst().booleanValue()) {
            LocalizationManager newLocalization = LocalizationManager.instance;
            if (newLocalization == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            int newErrorRes = validateNew.getSecond().intValue();
            changePasswordActivity.showError(newLocalization.getString(newErrorRes));
            passwordsValid = false;
        } else {
            AppCompatEditText confirmPasswordInput = changePasswordActivity.getBinding().etConfirmNewPassword;
            Intrinsics.checkNotNullExpressionValue(confirmPasswordInput, "binding.etConfirmNewPassword");
            AppCompatEditText newPasswordInput = changePasswordActivity.getBinding().etNewPassword;
            Intrinsics.checkNotNullExpressionValue(newPasswordInput, "binding.etNewPassword");
            // This check runs only when both passwords pass validation, so a mismatch
            // message never hides a format error.
            if (!Intrinsics.areEqual(confirmPasswordInput.getText().toString(), newPasswordInput.getText().toString())) {
                LocalizationManager mismatchLocalization = LocalizationManager.instance;
                if (mismatchLocalization == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                changePasswordActivity.showError(mismatchLocalization.getString(R.string.password_fields_dont_match));
                passwordsValid = false;
            }
        }
        if (passwordsValid) {
            // The event is logged only for requests that passed every check.
            changePasswordActivity.logEvent("change_password", BundleKt.bundleOf(new Pair[0]));
            changePasswordActivity.showLoading();
            final SettingsViewModel settingsViewModel = changePasswordActivity.getViewModel();
            TextInputEditText currentPasswordField = changePasswordActivity.getBinding().etCurrentPassword;
            Intrinsics.checkNotNullExpressionValue(currentPasswordField, "binding.etCurrentPassword");
            // The request sends trimmed values, while validation above read the raw field
            // text.
            final String currentPassword = TextInputUtils.trimmedText(currentPasswordField);
            TextInputEditText newPasswordField = changePasswordActivity.getBinding().etNewPassword;
            Intrinsics.checkNotNullExpressionValue(newPasswordField, "binding.etNewPassword");
            final String newPassword = TextInputUtils.trimmedText(newPasswordField);
            Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
            Intrinsics.checkNotNullParameter(newPassword, "newPassword");
            // Each valid click creates a fresh LiveData, so a result from an earlier click
            // never reaches this observer.
            final MutableLiveData resultState = new MutableLiveData<>();
            settingsViewModel.changePassword(currentPassword, newPassword, resultState);
            // The activity is the lifecycle owner, so results are delivered only while it
            // is started, and the observer goes away when it is destroyed.
            resultState.observe(changePasswordActivity, response -> new PasswordChangedCallback(changePasswordActivity).invoke((BaseResponse<UserModel>) response));
            return;
        }
        return;
    }
}
