/*
 * Sends a password change through SettingsRepo and publishes the repo's ApiResponse into a
 * LiveData that the caller supplies and observes.
 */
package com.lorvonex.host.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.host.repo.SettingsRepo
import com.app.network.model.result.ApiResponse
import com.lorvonex.core.base.BaseViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(private val settingsRepo: SettingsRepo) : BaseViewModel() {

    fun changePassword(
            oldPassowrd: String,
            newPassword: String,
            liveData: MutableLiveData<ApiResponse>
    ) {
        // viewModelScope runs on the main dispatcher, which allows assigning liveData.value
        // directly. If the ViewModel is cleared first, the launch is cancelled and no result is
        // delivered.
        viewModelScope.launch {
            // The keys CurrentPassword and NewPassword name the request fields passed to the repo.
            hashMapOf(
                    "CurrentPassword" to oldPassowrd,
                    "NewPassword" to newPassword
            ).run {
                liveData.value = settingsRepo.changePassword(this@run)
            }
        }
    }
}
