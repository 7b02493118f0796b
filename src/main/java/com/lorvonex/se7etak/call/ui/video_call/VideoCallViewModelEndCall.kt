/*
 * This suspends on the repository's end-call request and publishes the reply to the caller's
 * LiveData.
 */
package com.lorvonex.se7etak.call.ui.video_call

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.response.EndCallResponse

suspend fun VideoCallViewModel.endCall(
    params: HashMap<String, Int>,
    resultLiveData: MutableLiveData<BaseResponse<EndCallResponse>>
) {
    val response = callRepo.endCall(params)
    // Setting value must happen on the main thread, which viewModelScope's default dispatcher
    // provides.
    resultLiveData.value = response
}
