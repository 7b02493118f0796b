/*
 * Loads a medical test's details and submits edits to it, running each request in its own
 * coroutine on viewModelScope. Each request reports through its own read-only StateFlow of
 * CommonViewState, and both flows start idle. A details load also refills labItems from the
 * returned tests, so labItems matches the latest successful details result. The public mutable
 * fields hold screen selections, and no method shown here reads them.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.emr.medical_tests.domain.model.EditMedicalTestPayload
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTestDetails
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usecase.EditMedicalTestUseCase
import usecase.GetMedicalTestDetailsUseCase
import state.CommonViewState
import java.io.File
import com.lorvonex.se7etak.emr.medical_tests.data.repository.editMedicalTest
import com.lorvonex.se7etak.emr.medical_tests.data.repository.getMedicalTestDetails

class EditTestViewModel(
    private val editMedicalTest: EditMedicalTestUseCase,
    private val getBelteFenDetails: GetMedicalTestDetailsUseCase
) : BaseViewModel() {
    private var mutableEditState = MutableStateFlow(CommonViewState<MedicalTest>(isIdle = true))
    /**
     * Exposes the mutable flow under a read-only type so that only this class can emit edit
     * results.
     */
    val editState: StateFlow<CommonViewState<MedicalTest>> = mutableEditState
    private var mutableDetailsState =
        MutableStateFlow(CommonViewState<MedicalTestDetails>(isIdle = true))
    val detailsState: StateFlow<CommonViewState<MedicalTestDetails>> = mutableDetailsState

    /**
     * Unlike getMedicalTestDetails, no loading state is emitted first, so observers see idle and
     * then either success or error.
     */
    fun editMedicalTest(query: EditMedicalTestPayload) {
        viewModelScope.launch(ExceptionHandler(this)) {
            // The repository switches to the IO dispatcher itself
            val result = editMedicalTest.dependencies.editMedicalTest(query)
            // A null data field counts as failure, and the result's message is wrapped in an
            // Exception. Otherwise the data is passed through MedicalTest.copy and emitted with
            // isSuccess set.
            result.data?.let {
                mutableEditState.emit(
                    CommonViewState(
                        data = MedicalTest.copy(it, null, null, 0, null, null, null, false, true, 0x3F),
                        isSuccess = true
                    )
                )
            } ?: mutableEditState.emit(CommonViewState(error = Exception(result.message)))
        }
    }

    @JvmField
    var testName: String? = null
    @JvmField
    var files: MutableList<File> = mutableListOf()
    /**
     * Starts at 0 rather than null.
     */
    @JvmField
    var selectedIndex: Int? = 0
    @JvmField
    var labItems = mutableListOf<LabsItem>()
    @JvmField
    var selectedIds = mutableListOf<Int>()

    fun getMedicalTestDetails(id: Int) {
        viewModelScope.launch(ExceptionHandler(this)) {
            // The loading state lets the UI show progress until the success or error state below
            // replaces it.
            mutableDetailsState.value = CommonViewState(isLoading = true)
            val result = getBelteFenDetails.dependencies.getMedicalTestDetails(id)
            result.data?.let {
                // Clearing first stops repeated loads from piling up duplicate items. If tests is
                // null, labItems ends up empty.
                labItems.clear()
                labItems.addAll(it.tests ?: arrayListOf())
                mutableDetailsState.emit(
                    CommonViewState(
                        data = it,
                        isSuccess = true
                    )
                )
            } ?: mutableDetailsState.emit(CommonViewState(error = Exception(result.message)))
        }
    }
}
