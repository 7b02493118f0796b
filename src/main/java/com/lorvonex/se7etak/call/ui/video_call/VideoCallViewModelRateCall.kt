/*
 * This suspends on the repository's rate-call request and publishes the reply to the caller's
 * LiveData.
 */
package com.lorvonex.se7etak.call.ui.video_call

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.response.RateCallResponse

suspend fun VideoCallViewModel.rateCall(
    params: HashMap<String, Any>,
    resultLiveData: MutableLiveData<BaseResponse<RateCallResponse>>
) {
    val response = callRepo.rateCall(params)
    // Setting value must happen on the main thread, which viewModelScope's default dispatcher
    // provides.
    resultLiveData.value = response
}
