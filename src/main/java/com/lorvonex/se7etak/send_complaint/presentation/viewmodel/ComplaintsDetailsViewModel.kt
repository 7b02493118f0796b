/*
 * Holds the state behind a complaint form. At creation it loads the current user, copies their
 * name, phone and email into formState, and publishes the user through userDetails. addComplaint
 * later turns formState into string parameters plus files and publishes the outcome through
 * addComplaintResult. Both flows start idle, move to loading, then end as success or go back to
 * idle, with failures passed to postError.
 */
package com.lorvonex.se7etak.send_complaint.presentation.viewmodel

import addcomplaint.AddComplaintRequestUseCase
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.shared_pref.model.UserModel
import complaint.model.ComplaintUiInputs
import complaint.model.copy
import currentuser.CurrentUserUseCase
import complaint.coroutines.ComplaintDetailsErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.CommonViewState
class ComplaintsDetailsViewModel(private val getCurrentUserUseCase: CurrentUserUseCase,
                                 private val addComplaintRequestUseCase: AddComplaintRequestUseCase): BaseViewModel() {

    /**
     * Public and mutable so the form can write each field, and addComplaint reads whatever it
     * holds when it runs. The prefill in init replaces name, phone and email even if they were
     * already set.
     */
    var formState = ComplaintUiInputs()
    private val userDetailsState = MutableStateFlow(
        CommonViewState<UserModel>(
            isIdle = true)
    )
    val userDetails: StateFlow<CommonViewState<UserModel>> = userDetailsState
    private val addComplaintState = MutableStateFlow(
        CommonViewState<FlagResponse>(
            isIdle = true
        )
    )
    val addComplaintResult: StateFlow<CommonViewState<FlagResponse>> = addComplaintState

    init {
        // Runs once per instance, and any exception thrown here goes to
        // ComplaintDetailsErrorHandler, which receives this view model.
        viewModelScope.launch(ComplaintDetailsErrorHandler(CoroutineExceptionHandler.Key, this@ComplaintsDetailsViewModel)) {
            userDetailsState.emit(
                CommonViewState(
                    isLoading = true
                )
            )
            // With no current user the form keeps its defaults and the state still ends as success
            // with null data, so the screen leaves loading either way.
            getCurrentUserUseCase()?.let {userDetail->
                formState = formState.copy(
                    fullName = userDetail.fullName
                )
                formState = formState.copy(
                    phone = userDetail.phone
                )
                formState = formState.copy(
                    email = userDetail.email
                )
                userDetailsState.emit(
                    CommonViewState(
                        data = userDetail ,
                        isSuccess = true
                    )
                )
            }?: kotlin.run {
                userDetailsState.emit(
                    CommonViewState(
                        isSuccess = true
                    )
                )
            }

        }
    }

    fun addComplaint() {
        // The handler itself cannot suspend, so it starts a new coroutine to emit. The state goes
        // back to idle rather than to a failure flag, and the error goes to postError.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            viewModelScope.launch {
                addComplaintState.emit(
                    CommonViewState(
                        isIdle = true
                    )
                )

                postError(e)
            }
        }) {
            addComplaintState.emit(
                CommonViewState(
                    isLoading = true
                )
            )
            // Only non-null fields become entries, so an unset field is left out instead of being
            // sent empty; for example complainId 3 is sent as complaintId "3".
            val params = HashMap<String, String>()
            formState.fullName?.let { params["name"] = it }
            formState.phone?.let { params["phoneNumber"] = it }
            formState.email?.let { params["Email"] = it }
            formState.complainId?.let { params["complaintId"] = it.toString() }
            formState.complainDetails?.let { params["complaintDetails"] = it }
            val filesList = formState.filesList

            val res = addComplaintRequestUseCase(filesList, params)
            // A null data payload counts as failure even when no exception was thrown, so
            // res.message is wrapped in an Exception for postError.
            if (res.data!=null)
                addComplaintState.emit(
                    CommonViewState(
                        data = res.data,
                        isSuccess = true
                    )
                )
            else {
                addComplaintState.emit(
                    CommonViewState(
                        isIdle = true
                    )
                )
                postError(Exception(res.message))
            }
        }
    }
}
