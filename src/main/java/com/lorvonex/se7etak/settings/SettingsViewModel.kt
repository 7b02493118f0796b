/*
 * Runs the settings actions as viewModelScope coroutines that call SettingsRepo extension
 * functions. Password-change and account-deletion results are assigned to a MutableLiveData
 * supplied by the caller, who owns and observes it. A language change instead ends by flagging a
 * user refresh through DataStoreManager.
 */
package com.lorvonex.se7etak.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.se7etak.repo.SettingsRepo
import com.lorvonex.se7etak.repo.changeLanguage
import com.lorvonex.se7etak.repo.changePassword
import com.lorvonex.se7etak.repo.deleteAccount
import com.lorvonex.se7etak.util.DataStoreManager
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val settingsRepo: SettingsRepo,
    private val refreshUserUseCase: DataStoreManager
) : BaseViewModel() {

    fun changeLanguage(language: String) {
        viewModelScope.launch {
            val languageMap = hashMapOf(
                "language" to language
            )
            settingsRepo.changeLanguage(languageMap)
            // This runs only after changeLanguage has returned. It starts a separate coroutine
            // that sets shouldRefreshUser(true).
            refreshUser()
        }
    }

    fun changePassword(
        oldPassword: String,
        newPassword: String,
        changePasswordResult: MutableLiveData<BaseResponse<UserModel>>
    ) {
        // ExceptionHandler, built from this view model, is the coroutine's context element. If the
        // repo call throws, changePasswordResult is never assigned.
        viewModelScope.launch(ExceptionHandler(this@SettingsViewModel)) {
            // The backend keys are "CurrentPassword" and "NewPassword". The passwords are passed
            // through unchanged, with no checks here.
            val changePasswordRequest = hashMapOf<String, Any>(
                "CurrentPassword" to oldPassword,
                "NewPassword" to newPassword
            )
            val baseResponse = settingsRepo.changePassword(changePasswordRequest)
            // Assigning .value is allowed here because viewModelScope runs on the main dispatcher.
            changePasswordResult.value = baseResponse
        }
    }

    fun deleteAccount(deleteAccountResponse: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            val baseResponse = settingsRepo.deleteAccount()
            deleteAccountResponse.value = baseResponse
        }
    }

    private fun refreshUser() {
        viewModelScope.launch {
            refreshUserUseCase.shouldRefreshUser(true)
        }
    }
}
