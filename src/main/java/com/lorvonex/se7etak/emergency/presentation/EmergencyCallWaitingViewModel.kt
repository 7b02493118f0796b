/*
 * Runs emergency-waiting and call requests for the UI by launching each repository call in
 * viewModelScope and publishing the result through LiveData. getEmergencyDataResponse creates and
 * returns its own LiveData, while the cancel and start methods write into LiveData supplied by the
 * caller. Every launch carries an ExceptionHandler that passes failures to postError, so a thrown
 * exception leaves the target LiveData unset.
 */
package com.lorvonex.se7etak.emergency.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.response.CancelAppointmentResponse
import com.lorvonex.se7etak.call.repo.CallRepo
import com.lorvonex.se7etak.emergency.domain.EmergencyRepo
import com.lorvonex.se7etak.model.response.EmergencyDataResponse
import kotlinx.coroutines.launch

class EmergencyCallWaitingViewModel(
    private val emergencyWaitingRepo: EmergencyRepo,
    private val callRepo: CallRepo
) : BaseViewModel() {

    /**
     * Each call builds a fresh LiveData and starts a new request; it is returned at once and holds
     * no value until the coroutine assigns response.data, which may itself be null.
     */
    fun getEmergencyDataResponse(): MutableLiveData<EmergencyDataResponse?>  {
        val emergencyDataResponseLiveData = MutableLiveData<EmergencyDataResponse?>()
        viewModelScope.launch(ExceptionHandler(this)) {
            val response = emergencyWaitingRepo.postPatientQueueNumber()
            emergencyDataResponseLiveData.value = response.data
        }
        return emergencyDataResponseLiveData
    }

    fun cancelAppointment(
        params: HashMap<String, Int>,
        resultLiveData: MutableLiveData<BaseResponse<CancelAppointmentResponse>>
    ){
        viewModelScope.launch(ExceptionHandler(this)) {
            val response = callRepo.cancelAppointment(params)
            // The whole BaseResponse is stored, not just its data, so the observer gets it exactly
            // as the repository returned it.
            resultLiveData.value = response
        }

    }

    fun cancelEmergencyCall(resultLiveData: MutableLiveData<BaseResponse<SuccessResponse>>){
        viewModelScope.launch(ExceptionHandler(this)) {
            val response = emergencyWaitingRepo.cancelEmergencyCall()
            resultLiveData.value = response
        }
    }

    fun startCall(
        params: HashMap<String, Int>,
        resultLiveData: MutableLiveData<BaseResponse<StartCallResponse>>
    ) {
        viewModelScope.launch(ExceptionHandler(this)) {
            val response = callRepo.startCall(params)
            resultLiveData.value = response
        }
    }

}
