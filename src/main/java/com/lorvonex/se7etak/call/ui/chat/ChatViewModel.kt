/*
 * Keeps the chat's appointment and history flag for the screen and uploads images through ChatRepo
 * on viewModelScope, posting each result to a LiveData the caller passes in.
 */
package com.lorvonex.se7etak.call.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ui.ChatExceptionHandler
import app.support.PriorityTask
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.model.response.UploadImageResponse
import com.lorvonex.se7etak.call.repo.ChatRepo
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChatViewModel(
    val chatRepo: ChatRepo,
    val task: PriorityTask
) : BaseViewModel() {

    @JvmField var appointment: AppointmentModel? = null
    @JvmField var isHistory: Boolean = false

    fun uploadImage(
        image: File,
        dataUploaded: MutableLiveData<BaseResponse<UploadImageResponse>>
    ) {
        // viewModelScope runs on the main dispatcher, so setValue below is allowed; if the
        // ViewModel is cleared first, the coroutine is cancelled and nothing is posted.
        viewModelScope.launch(ChatExceptionHandler(CoroutineExceptionHandler.Key, this@ChatViewModel)) {
            val result = chatRepo.uploadImage(image, task)
            dataUploaded.setValue(result)
        }
    }
}
