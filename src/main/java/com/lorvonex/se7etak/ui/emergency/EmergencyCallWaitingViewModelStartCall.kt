/*
 * Adds a suspending startCall to EmergencyCallWaitingViewModel that sends the map to
 * callRepo.startCall and puts the whole response into the caller's LiveData.
 */
package com.lorvonex.se7etak.ui.emergency

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.network.model.response.BaseResponse

suspend fun EmergencyCallWaitingViewModel.startCall(
    HashMap: HashMap<String, Int>,
    startCallResponse: MutableLiveData<BaseResponse<StartCallResponse>>
) {
    val response = callRepo.startCall(HashMap)
    // Assigning value needs the main thread, so this must be called from a main-dispatcher
    // coroutine such as viewModelScope.
    startCallResponse.value = response
}
