/*
 * Uploads lab test prescription files and optional notes as multipart form data, and tracks the
 * current user and the upload progress in two state flows. Callers set prescriptionFiles and
 * notes, then call uploadLabTestPrescription, which reads both at that moment. A success result is
 * published on uploadState, while an error result goes out through emitEvent.
 * resetPrescriptionState returns uploadState to idle, for example after the screen has handled a
 * result.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.shared_pref.model.UserModel
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import labtest.data.LabTestRequestRepositoryHolder
import network.injection.NetworkManagerHolder
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.result.Resource
import state.CommonViewState as CommonViewState2
import currentuser.CurrentUserUseCase
import com.lorvonex.se7etak.lab_test_request.data.uploadLabTestPrescription

class LabTestPrescriptionViewModel(
    private val getCurrentUserUseCase: CurrentUserUseCase,
    private val uploadLabTestPrescriptionUseCase: LabTestRequestRepositoryHolder
) : BaseViewModel() {

    private var mutableUploadState =
        MutableStateFlow(CommonViewState2<FlagResponse>(isIdle = true))
    val uploadState = mutableUploadState

    private var mutableUserState = MutableStateFlow(CommonViewState2<UserModel>(isIdle = true))
    val userState = mutableUserState

    var prescriptionFiles: MutableList<File> = mutableListOf()
    /**
     * When this is null, the Notes part is left out entirely; an empty string is still sent as a
     * part.
     */
    var notes: String? = null

    fun resetPrescriptionState() {
        viewModelScope.launch {
            mutableUploadState.emit(CommonViewState2(isIdle = true))
        }
    }

    fun getCurrentUser() {
        // The handler cannot suspend, so it launches a new coroutine to emit the wrapped error
        // state.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch {
                mutableUserState.emit(CommonViewState2(error = Exception(exception)))
            }
        }
        viewModelScope.launch(exceptionHandler) {
            mutableUserState.emit(CommonViewState2(isLoading = true))
            val user = getCurrentUserUseCase.getCurrentUser()
            mutableUserState.emit(CommonViewState2(data = user, isSuccess = true))
        }
    }

    fun uploadLabTestPrescription() {
        viewModelScope.launch {
            mutableUploadState.emit(CommonViewState2(isLoading = true))
            val requestBodiesFormData = hashMapOf<String, RequestBody>()
                .apply {
                    // The TypeId form field is fixed to 2 for every upload sent from this view
                    // model.
                    put("TypeId", "2".toRequestBody())
                    notes?.let { put("Notes", it.toRequestBody()) }
                }
            // The network call runs on the IO dispatcher. The repository is cast to
            // NetworkManagerHolder to reach the uploadLabTestPrescription extension, and the cast
            // throws ClassCastException if the repository is of another type.
            withContext(Dispatchers.IO) {
                (uploadLabTestPrescriptionUseCase.repository as NetworkManagerHolder).uploadLabTestPrescription(
                    prescriptionFiles,
                    requestBodiesFormData
                )
            }.apply {
                // An ErrorResult leaves uploadState at loading and forwards only a non-null error
                // through emitEvent.
                when (this) {
                    is Resource.SuccessResult -> {
                        mutableUploadState.emit(CommonViewState2(data = value, isSuccess = true))
                    }
                    is Resource.ErrorResult -> error?.let { emitEvent(it) }
                }
            }
        }
    }
}
