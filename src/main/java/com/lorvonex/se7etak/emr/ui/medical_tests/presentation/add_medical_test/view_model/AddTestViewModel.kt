/*
 * Holds the screen state for adding a medical test as a StateFlow that starts out loading and is
 * replaced whole by each later emission. garneRel sends the payload through the use case's
 * repository inside viewModelScope. It then emits either the returned test marked as submitted or
 * an error built from the response message. emitError pushes a validation error into the same
 * flow.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.presentation.add_medical_test.view_model

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.ui.state.MedicalTestUiState
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.GarneRelPayload
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTest
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.usecase.GarneRelUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File

class AddTestViewModel(private val garneRel: GarneRelUseCase) : BaseViewModel() {

    var selectedIndex: Int = 0
    var lastMessage: String? = null

    private var attachments: MutableList<File> = mutableListOf()
    private var attachmentIds: MutableList<Int> = mutableListOf()

    private var mutableUiState =
        MutableStateFlow(MedicalTestUiState<MedicalTest>(isLoading = true))
    /**
     * Collectors see the initial isLoading state until the first result is emitted.
     */
    val uiState: StateFlow<MedicalTestUiState<MedicalTest>> = mutableUiState

    // Publishes the returned test marked as submitted, or the response message as an error
    fun garneRel(
        garneRelPayload: GarneRelPayload
    ) {
        viewModelScope.launch {
            val garneRelResponse =
                garneRel.repository.garneRel(garneRelPayload)
            // Each branch builds a fresh MedicalTestUiState, so fields it doesn't pass take the
            // constructor defaults rather than earlier values.
            when {
                garneRelResponse.data != null -> {
                    mutableUiState.emit(
                        MedicalTestUiState(
                            data = garneRelResponse.data?.copy(isSubmitted = true),
                            isSubmitted = true
                        )
                    )
                }
                else -> {
                    // Any response without data ends up here, even one whose message is null.
                    mutableUiState.emit(
                        MedicalTestUiState(error = Exception(garneRelResponse.message))
                    )
                }

            }
        }
    }

    fun emitError(errorResponse: ErrorResponse) {
        viewModelScope.launch {
            mutableUiState.emit(MedicalTestUiState(validationError = errorResponse))
        }
    }
}
