/*
 * The view model starts the end-call and rate-call requests for an appointment and hands each
 * caller a fresh LiveData. Each public method builds its request map and launches on
 * viewModelScope with a context element built from this view model. It returns the LiveData at
 * once, and the suspending extensions in the sibling files fill it later with the repository's
 * reply.
 */
package com.lorvonex.se7etak.call.ui.video_call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.call.model.response.EndCallResponse
import com.lorvonex.se7etak.call.model.response.RateCallResponse
import com.lorvonex.se7etak.call.repo.CallRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import video.call.VideoCallErrorHandler
import video.call.VideoCallExceptionHandler

class VideoCallViewModel(val callRepo: CallRepo) : BaseViewModel() {

    @JvmField var videoChat: VideoChatModel? = null

    /** Ends the appointment's call; the reply comes on the returned LiveData, failures go to postError. */
    fun endCall(appointmentId: Int): LiveData<BaseResponse<EndCallResponse>> {
        // Each request gets its own LiveData, so observers of one call never see another call's
        // reply.
        val result = MutableLiveData<BaseResponse<EndCallResponse>>()
        viewModelScope.launch(VideoCallExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            // This resolves to the two-argument suspending extension, not to this method, because
            // of its parameter list.
            endCall(hashMapOf("appointmentId" to appointmentId), result)
        }
        // This returns before the request completes, so the LiveData holds no value until the
        // coroutine sets it.
        return result
    }

    /** Sends the patient's rating (stars) and feedback of the appointment's call. */
    fun rateCall(appointmentId: Int, rating: Int, feedback: String): LiveData<BaseResponse<RateCallResponse>> {
        val result = MutableLiveData<BaseResponse<RateCallResponse>>()
        viewModelScope.launch(VideoCallErrorHandler(CoroutineExceptionHandler.Key, this)) {
            // The map is typed with Any because it mixes Int values with the String feedback.
            rateCall(hashMapOf<String, Any>("appointmentId" to appointmentId, "rating" to rating, "feedback" to feedback), result)
        }
        return result
    }
}
