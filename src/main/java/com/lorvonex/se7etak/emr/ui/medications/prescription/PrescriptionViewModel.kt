/*
 * Fetches prescription details by id through the repository and writes each result into a LiveData
 * the caller passes in, so the caller owns and observes it; one method sends the plain id, the
 * other wraps it in a request map.
 */
package com.lorvonex.se7etak.emr.ui.medications.prescription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.model.response.PrescriptionDetailsResponseV2
import com.lorvonex.se7etak.emr.repo.MedicationsRepo
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionDetailsResponse

import kotlinx.coroutines.launch

class PrescriptionViewModel(private val repository: MedicationsRepo) : BaseViewModel() {
    fun getPrescriptionDetails(
        id: Int,
        liveData: MutableLiveData<BaseResponse<PrescriptionDetailsResponse>>
    ) {
        viewModelScope.launch {
            var response = repository.getPrescriptionDetails(id)
            // Assigning value directly works here because viewModelScope launches on the main
            // thread.
            liveData.value = response
        }
    }

    fun getPrescriptionDetailsV2(
        id: Int,
        liveData: MutableLiveData<BaseResponse<PrescriptionDetailsResponseV2>>
    ) {
        viewModelScope.launch {
            // The repository call expects the id under the patientPrescriptionId key.
            val hashMap = hashMapOf<String, Any>(
                "patientPrescriptionId" to id
            )
            liveData.value = repository.getPrescriptionDetailsV2(hashMap)
        }
    }
}
