/*
 * Holds chat screen state and starts image uploads through ChatRepo, delivering each result into
 * LiveData supplied by the caller.
 */
package com.lorvonex.call.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.call.repo.ChatRepo
import com.lorvonex.core.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.launch
import app.common.call.data.model.ChatUploadResponse
import app.common.network.remote.model.ApiResponse

class ChatViewModel(private val chatRepo: ChatRepo) : BaseViewModel() {

    var enabled = false
    var appointment : AppointmentModel? = null

    fun uploadImage(file: File,data: MutableLiveData<ApiResponse<ChatUploadResponse>>){
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly; clearing the
            // ViewModel cancels the upload and leaves data unset.
            data.value = chatRepo.uploadImage(file)
        }
    }

}
