/*
 * Wraps three settings calls on SettingsRepo as suspend functions and sends their arguments as
 * string maps under fixed keys. changeLanguage catches any exception and passes it to
 * BaseViewModel's onError. changePassword and deleteAccount write the repository response into the
 * caller's LiveData via value, so they must run on the main thread.
 */
package com.lorvonex.se7etak.ui.settings

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.repo.SettingsRepo

class SettingsViewModel(private val settingsRepo: SettingsRepo) : BaseViewModel() {

    suspend fun changeLanguage(language: String) {
        try {
            // The request body is a single-entry map, e.g. "en" becomes {language=en}.
            val map = hashMapOf(Pair("language", language))
            settingsRepo.changeLanguage(map)
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        result: MutableLiveData<BaseResponse<UserModel>>
    ) {
        val map = hashMapOf(
            Pair("CurrentPassword", currentPassword),
            Pair("NewPassword", newPassword)
        )
        val response = settingsRepo.changePassword(map)
        result.value = response
    }

    suspend fun deleteAccount(result: MutableLiveData<BaseResponse<SuccessResponse>>) {
        val response = settingsRepo.deleteAccount()
        result.value = response
    }
}
