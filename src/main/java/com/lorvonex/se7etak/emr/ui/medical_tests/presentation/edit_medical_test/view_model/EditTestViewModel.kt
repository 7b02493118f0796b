/*
 * Edits a medical test and loads one test's details, running each use case in viewModelScope and
 * publishing the outcome through a separate StateFlow. Both flows start in an initial state, and
 * each call replaces the flow's value with either a success state carrying data or an error state
 * built from the result's message.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.presentation.edit_medical_test.view_model

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.ui.state.MedicalTestUiState
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.EditMedicalTestPayload
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTest
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTestDetails
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.usecase.EditMedicalTestUseCase
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.usecase.GetBelteFenDetailsUseCase
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.LabsItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File

class EditTestViewModel(
    private val editMedicalTest: EditMedicalTestUseCase,
    private val getBelteFenDetails: GetBelteFenDetailsUseCase
) : BaseViewModel() {

    //Edit request params
    var attachments: List<File>? = mutableListOf()
    var date: String? = null
    var status: Int? = 0
    var labs: List<LabsItem>? = mutableListOf()
    var removedIds: List<Int>? = mutableListOf()

    /**
     * The mutable flow stays private and is exposed read-only through testState, so only this
     * class can emit into it.
     */
    private val _testState: MutableStateFlow<MedicalTestUiState<MedicalTest>> =
        MutableStateFlow(MedicalTestUiState(isInitial = true))
    val testState: StateFlow<MedicalTestUiState<MedicalTest>>
        get() = _testState

    private val _detailsState: MutableStateFlow<MedicalTestUiState<MedicalTestDetails>> =
        MutableStateFlow(MedicalTestUiState(isInitial = true))
    val detailsState: StateFlow<MedicalTestUiState<MedicalTestDetails>>
        get() = _detailsState

    fun editMedicalTest(payload: EditMedicalTestPayload) {
        viewModelScope.launch {
            // explicit invoke: a plain call would resolve to this member function
            editMedicalTest.invoke(payload).also {
                // The branch depends only on whether data is null, so a result with data is
                // treated as success whatever its message says.
                when (it.data) {
                    null -> _testState.emit(MedicalTestUiState(error = Exception(it.message)))
                    else -> {
                        // copy sets isEdited = true on the emitted test, and the UI state carries
                        // that copy instead of the use case's data.
                        val test = it.data?.copy(isEdited = true)
                        _testState.emit(
                            MedicalTestUiState(
                                data = test,
                                isSuccess = true
                            )
                        )
                    }
                }
            }
        }
    }

    fun getMedicalTestDetails(requestModel: Int) {
        viewModelScope.launch {
            // Loading is set before the use case runs, so collectors see it first; editMedicalTest
            // has no loading step, so testState goes straight to success or error.
            _detailsState.value = MedicalTestUiState(isLoading = true)
            getBelteFenDetails(requestModel).also {
                when (it.data) {
                    // With no data, the result's message is wrapped in an Exception, and that
                    // Exception is the only error detail observers get.
                    null -> _detailsState.emit(MedicalTestUiState(error = Exception(it.message)))
                    else -> _detailsState.emit(MedicalTestUiState(data = it.data, isSuccess = true))
                }
            }
        }
    }
}
