package com.lorvonex.emr.ui.medications.prescription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.emr.data.response.PrescriptionData
import com.lorvonex.emr.repo.MedicationsRepo
import com.lorvonex.network.model.response.BaseResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PrescriptionViewModel(private val medicationsRepo: MedicationsRepo) :
    BaseViewModel() {

    /**
     * Each call returns a fresh LiveData and starts its own request.
     */
    fun getPrescriptionDetails(appointmentId: Int): MutableLiveData<BaseResponse<PrescriptionData>> {
        val data = MutableLiveData<BaseResponse<PrescriptionData>>()
        // If the repo throws, the error goes to errorLiveData and a response without data, carrying
        // the error's message, is posted, so the screen's observer still ends its loading.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            postError(throwable)
            data.postValue(BaseResponse(message = throwable.message))
        }) {
            data.value = medicationsRepo.getPrescriptionDetails(appointmentId)
        }
        return data
    }
}
