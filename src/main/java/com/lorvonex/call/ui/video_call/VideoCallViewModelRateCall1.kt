/*
 * Suspends on the repo's rate-call request and then publishes its response on the given LiveData.
 */
package com.lorvonex.call.ui.video_call

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.model.ApiResponse

suspend fun VideoCallViewModel.rateCall(
        body: HashMap<String, Any?>, result: MutableLiveData<ApiResponse<Any>>
) {
        result.value = repo.rateCall(body)
}
