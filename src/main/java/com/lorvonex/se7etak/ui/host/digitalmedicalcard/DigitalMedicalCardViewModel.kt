/*
 * Fetches the digital medical card through the repository inside viewModelScope and publishes the
 * whole response, wrapper included, as LiveData for the screen to observe.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.model.DigitalMedicalCardModel
import com.lorvonex.se7etak.repo.DigitalMedicalCardRepo

import kotlinx.coroutines.launch

class DigitalMedicalCardViewModel: BaseViewModel() {

    /**
     * Must be assigned before getDigitalMedicalCard is called, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var digitalMedicalCardRepo: DigitalMedicalCardRepo

    val medicalCardResult = MutableLiveData<BaseResponse<DigitalMedicalCardModel>>()

    fun getDigitalMedicalCard() {
        viewModelScope.launch {
            medicalCardResult.postValue(digitalMedicalCardRepo.getDigitalMedicalCard())
        }
    }

}
