package com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse
import javax.inject.Inject
import app.prescription.PrescriptionCoroutineErrorHandler
import app.prescription.PrescriptionErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.lorvonex.se7etak.emr.should_be_deleted.medications.medication.MedicationsRepo

class PrescriptionViewModel @Inject constructor(val medicationsRepo: MedicationsRepo) : BaseViewModel() {

    /**
     * The caller owns result. viewModelScope runs on the main dispatcher, so assigning value
     * directly is allowed. If the ViewModel is cleared before the response arrives, result is
     * never set.
     * A failed request does not set result either: it goes to errorLiveData.
     */
    fun getPrescriptionDetails(id: Int, result: MutableLiveData<BaseResponse<PrescriptionDetailsResponse>>){
        viewModelScope.launch(PrescriptionErrorHandler(CoroutineExceptionHandler, this)) {
            val response = medicationsRepo.getPrescriptionDetails(id)
            result.value=response
        }
    }

    fun getPrescriptionDetailsV2(id: Int, result: MutableLiveData<BaseResponse<PrescriptionDetailsResponseV2>>){
        viewModelScope.launch(PrescriptionCoroutineErrorHandler(CoroutineExceptionHandler, this)) {
            // V2 sends the id in a request body under the key patientPrescriptionId rather than as
            // a plain argument.
            val body = hashMapOf<String,Any>()
            body["patientPrescriptionId"]=id
            val response = medicationsRepo.getPrescriptionDetailsV2(body)
            result.value=response
        }
    }
}
