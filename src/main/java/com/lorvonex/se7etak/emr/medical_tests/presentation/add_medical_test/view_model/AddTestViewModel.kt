/*
 * Submits a new medical test through AddMedicalTestUseCase and exposes the outcome as a
 * CommonViewState. garneRel runs the use case and emits one state into mutableState: a success
 * holding a copy of the returned MedicalTest, an error built from the response message, or a state
 * carrying the ErrorResponse when onError fires. The public mutable fields keep the form input.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.emr.medical_tests.domain.model.GarneRelPayload
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.CommonViewState as CommonViewState2
import usecase.AddMedicalTestUseCase
import java.io.File

class AddTestViewModel(private val garneRelUseCase: AddMedicalTestUseCase):BaseViewModel() {

    private var mutableState = MutableStateFlow(CommonViewState2<MedicalTest>(isIdle = true))
    /**
     * Read-only view of mutableState. It starts idle and then holds only the most recently emitted
     * result.
     */
    val state: StateFlow<CommonViewState2<MedicalTest>> = mutableState
    var title: String? = null
    @JvmField
    var testDate: String? = null
    @JvmField
    var labId: Int = 0
    var count: Int = 0
    @JvmField
    var attachmentFiles = mutableListOf<File>()
    @JvmField
    var selectedTestIds = mutableListOf<Int>()
    fun garneRel(garneRelPayload: GarneRelPayload) {
        launchWithErrorHandling(
            block = {
                val response = garneRelUseCase.invoke(garneRelPayload)
                if (response.data != null) mutableState.emit(CommonViewState2(data = response.data?.let { MedicalTest.copy(it, null, null, 0, null, null, null, true, false, 0xBF) }, isSuccess = true) )
                else mutableState.emit(CommonViewState2(error = Exception(response.message)))
            },
            onError = { errorResponse ->
                viewModelScope.launch { emitErrorResponse(errorResponse) }
            }
        )
    }

    //--------------------------------------Handle Error--------------------------------------
    private suspend fun emitErrorResponse(message: ErrorResponse) {
        mutableState.emit(CommonViewState2(errorResponse = message))
    }

}
