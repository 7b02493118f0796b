/*
 * Holds the hospital request screen's inputs (files and notes) and two state flows, one for
 * submitting a request and one for the current user. Each public call launches an action class in
 * viewModelScope, and the action reads and emits through this view model's fields. A
 * CoroutineExceptionHandler catches any failure and launches the matching error action, which
 * emits the error state.
 */
package com.lorvonex.se7etak.hospital_request.presentation

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.shared_pref.model.UserModel
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import currentuser.CurrentUserUseCase as GetCurrentUserUseCase
import usecase.AddHospitalRequestUseCase
import state.CommonViewState as CommonViewState2

class HospitalRequestViewModel(
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    val addHospitalRequestUseCase: AddHospitalRequestUseCase,

    ) : BaseViewModel() {
    var prescriptionFiles: MutableList<File> = ArrayList()

    var notes : String? = null

    var addRequestState =
        MutableStateFlow(CommonViewState2<FlagResponse>(isIdle = true))
    /**
     * Refers to the same MutableStateFlow object as addRequestState.
     */
    val addRequestStateFlow = addRequestState

    var currentUserState =
        MutableStateFlow(CommonViewState2<UserModel>(isIdle = true))
    val currentUserStateFlow = currentUserState

    /**
     * Sends the chosen files (the screen passes prescriptionFiles itself) with the notes; a
     * failure becomes the add-request error state.
     */
    fun addHospitalRequest(notes: String?, files: List<File>) {
        // Notes are stored before launching because the action reads viewModel.notes. The files
        // parameter is not stored, since the action reads prescriptionFiles instead.
        this.notes = notes
        // The handler cannot suspend, so it starts a new coroutine to run the suspending error
        // emit.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            viewModelScope.launch { AddHospitalRequestErrorAction(this@HospitalRequestViewModel, e)() }
        }) { AddHospitalRequestAction(this@HospitalRequestViewModel)() }
    }

    fun getCurrentUser() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            viewModelScope.launch { GetCurrentUserErrorAction(this@HospitalRequestViewModel, e)() }
        }) { GetCurrentUserAction(this@HospitalRequestViewModel)() }
    }
    fun resetHospitalRequestState() {
        viewModelScope.launch {
            // Emits a new state with no data and isSuccess false, replacing any earlier success or
            // error state.
            addRequestState.emit(
                CommonViewState2<FlagResponse>(
                    data = null,
                    isSuccess = false
                )
            )
        }
    }
}
