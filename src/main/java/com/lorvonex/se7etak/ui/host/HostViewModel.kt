/*
 * Exposes two remote-config feature flags as LiveData and runs logout through the repository. Both
 * flags start as true and keep that value until loadFeatureFlags copies in the remote values. The
 * logout result is not held here: it is written into a LiveData the caller passes in, so the
 * caller decides who observes it.
 */
package com.lorvonex.se7etak.ui.host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.se7etak.model.response.SuccessResponse
import com.lorvonex.se7etak.repo.HostRepo
import kotlinx.coroutines.launch

class HostViewModel(val hostRepo: HostRepo, var remoteConfigManager: RemoteConfigManager) :
    BaseViewModel() {

    /**
     * Starts true, so the item is shown until loadFeatureFlags runs.
     */
    val showPspItem = MutableLiveData(true)
    val showCorporateServices = MutableLiveData(true)

    fun loadFeatureFlags() {
        remoteConfigManager
            .let {
                // Assigning value directly, not postValue, means this must be called on the main
                // thread.
                showPspItem.value =
                    it.remoteConfig.getBoolean("isShowingPspItemAndroid")
                showCorporateServices.value =
                    it.remoteConfig.getBoolean("isCorporateServicesEnabledAndroid")
            }
    }

    fun logoutRequest(responseData: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            // The repository switches to its own dispatcher; the result is posted back here.
            val response = hostRepo.logoutRequest()
            // viewModelScope runs on the main dispatcher, so value can be assigned directly here.
            responseData.value = response
        }
    }
}
