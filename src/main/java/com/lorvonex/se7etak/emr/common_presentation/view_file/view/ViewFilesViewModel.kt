/*
 * Loads the file lists for a medical test and for a prescription, and exposes each list as its own
 * state flow for the view. Each load starts a coroutine in the view model scope. The coroutine
 * first publishes a loading state, then calls the data layer. It ends by publishing either a
 * success state holding the data or an error state, and thrown exceptions reach the same error
 * state through a handler.
 */
package com.lorvonex.se7etak.emr.common_presentation.view_file.view

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.emr.medical_tests.domain.model.AttachmentResponse
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionFile
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.holder.ProviderHolder
import usecase.DeleteMedicalTestUseCase
import state.CommonViewState as CommonViewState2
import com.lorvonex.se7etak.emr.medical_tests.data.repository.getMedicalTestFiles
import com.lorvonex.se7etak.emr.prescriptions.data.repository.getPrescriptionFiles

class ViewFilesViewModel(
    private val prescriptionRepo: ProviderHolder,
    private val getMedicalTestFiles: DeleteMedicalTestUseCase,
) : BaseViewModel() {

    /**
     * Starts idle so observers can tell that no load has been requested yet.
     */
    private val _prescriptionFiles = MutableStateFlow(CommonViewState2<PrescriptionFile>(isIdle = true))
    val prescriptionFiles: StateFlow<CommonViewState2<PrescriptionFile>> = _prescriptionFiles

    private val _medicalTestFiles = MutableStateFlow(CommonViewState2<AttachmentResponse>(isIdle = true))
    val medicalTestFiles: StateFlow<CommonViewState2<AttachmentResponse>> = _medicalTestFiles

    fun getMedicalTestFiles(testId: Int) {
        // A failure while loading is reported as an error state
        val handler = CoroutineExceptionHandler { _, e ->
            viewModelScope.launch {
                // emit suspends and the handler is not a suspending context, so a new coroutine is
                // launched to publish the error.
                _medicalTestFiles.emit(CommonViewState2(error = Exception(e.message)))
            }
        }
        viewModelScope.launch(handler) {
            // Each new state replaces the previous one whole, so earlier data is dropped while
            // loading.
            _medicalTestFiles.value = CommonViewState2(isLoading = true)

            val data = getMedicalTestFiles.dependencies.getMedicalTestFiles(testId)
            // Null data counts as failure, and the response message becomes the error text.
            if (data.data != null)
                _medicalTestFiles.emit(CommonViewState2(isSuccess = true, data = data.data))
            else {
                _medicalTestFiles.emit(CommonViewState2(error = Exception(data.message)))
            }
        }
    }

    fun getPrescriptionFiles(testId: Int) {
        // A failure while loading is reported as an error state
        val handler = CoroutineExceptionHandler { _, e ->
            viewModelScope.launch {
                _prescriptionFiles.emit(CommonViewState2(error = Exception(e.message)))
            }
        }
        viewModelScope.launch(handler) {
            _prescriptionFiles.value = CommonViewState2(isLoading = true)

            // The id is sent under the key ehrTransactionId in a one-entry map.
            val res = prescriptionRepo.getPrescriptionFiles(hashMapOf(
                "ehrTransactionId" to testId
            ))

            if (res.data != null) {
                _prescriptionFiles.emit(CommonViewState2(isSuccess = true, data = res.data))
            } else {
                // Only the first error is used, and if errors is null the exception gets a null
                // message.
                _prescriptionFiles.emit(CommonViewState2(error = Exception(res.errors?.get(0))))
            }
        }
    }
}
