/*
 * Handles a change-password response by acting as a function of BaseResponse<UserModel>. It always
 * hides the activity's loading indicator first. When the response carries user data, it stores
 * that user in the preferences held by the activity's view model and shows a success toast. The
 * activity is finished in every case, even when data is null.
 */
package com.lorvonex.se7etak.settings

import android.widget.Toast
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import app.common.LocalizationManager
import es.dmoral.toasty.Toasty

class PasswordChangedCallback(private val changePasswordActivity: ChangePasswordActivity)
    : (BaseResponse<UserModel>) -> Unit {
    override fun invoke(response: BaseResponse<UserModel>) {
        changePasswordActivity.hideLoading()
        response.data?.run {
            val settingsViewModel = changePasswordActivity.getViewModel() as SettingsViewModel
            settingsViewModel.prefRepo.userPref.setUserModel(this)
            val successMessage = LocalizationManager.instance
                .getString(R.string.your_password_changed_successfully)
            Toasty.success(
                changePasswordActivity,
                successMessage,
                Toast.LENGTH_LONG,
                false
            ).show()
        }
        changePasswordActivity.finish()
    }
}
