/*
 * Loads two file lists for a record and exposes each as its own state flow of MedicalTestUiState:
 * prescription files come from the repository and medical test files come from the use case. Each
 * loader launches in viewModelScope, sets a loading state, and then emits success with hasData
 * when the response data is non-null. Otherwise it emits an error built from the response message.
 * A thrown exception goes to that call's handler, which emits an error state and passes the
 * throwable to handleError.
 */
package com.lorvonex.se7etak.emr.ui.common_presentation.view_file.view

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.ui.state.MedicalTestUiState
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.AttachmentResponse
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.usecase.GetMedicalTestFilesUseCase
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionFile
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.repository.PrescriptionRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ViewFilesViewModel(
    private val prescriptionRepo: PrescriptionRepo,
    private val getMedicalTestFiles: GetMedicalTestFilesUseCase
) : BaseViewModel() {

    /**
     * Starts as isInitial so the UI can tell "never requested" apart from loading or a result.
     */
    private val _prescriptionFiles =
        MutableStateFlow(MedicalTestUiState<PrescriptionFile>(isInitial = true))
    val prescriptionFiles: StateFlow<MedicalTestUiState<PrescriptionFile>> = _prescriptionFiles

    fun getPrescriptionFiles(ehrTransactionId: Int) {
        // emit is a suspend call and the failed coroutine is already over, so the error state is
        // pushed from a fresh launch in viewModelScope.
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch {
                _prescriptionFiles.emit(MedicalTestUiState(error = Exception(throwable.message)))
            }
            handleError(throwable)
        }

        viewModelScope.launch(handler) {
            // Assigning a plain loading state wipes any earlier success or error, so a repeated
            // call never shows stale files.
            _prescriptionFiles.value = MedicalTestUiState(
                isLoading = true,
            )
            // The id is sent as a query map, e.g. 42 becomes {ehrTransactionId=42}.
            val queryString = hashMapOf("ehrTransactionId" to ehrTransactionId)
            val response = prescriptionRepo.getPrescriptionFiles(queryString)
            val data = response.data
            // Null data counts as failure even when nothing is thrown.
            if (data != null) {
                _prescriptionFiles.emit(
                    MedicalTestUiState(
                        success = data,
                        hasData = true
                    )
                )
            } else {
                _prescriptionFiles.emit(MedicalTestUiState(error = Exception(response.message)))
            }
        }
    }

    private val _medicalTestFiles =
        MutableStateFlow(MedicalTestUiState<AttachmentResponse>(isInitial = true))
    val medicalTestFiles: StateFlow<MedicalTestUiState<AttachmentResponse>> = _medicalTestFiles

    /**
     * Works like getPrescriptionFiles, but the id goes straight to the use case.
     */
    fun getMedicalTestFiles(transactionId: Int) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch {
                _medicalTestFiles.emit(MedicalTestUiState(error = Exception(throwable.message)))
            }
            handleError(throwable)
        }

        viewModelScope.launch(handler) {
            _medicalTestFiles.value = MedicalTestUiState(
                isLoading = true,
            )
            // Explicit invoke so the use case property is called, not this member function
            val response = getMedicalTestFiles.invoke(transactionId)
            val data = response.data
            if (data != null) {
                _medicalTestFiles.emit(
                    MedicalTestUiState(
                        success = data,
                        hasData = true
                    )
                )
            } else {
                _medicalTestFiles.emit(
                    MedicalTestUiState(
                        error = Exception(response.message),
                    )
                )
            }
        }
    }
}
