/*
 * Loads the complaint reasons that match the current user's insurance type and publishes them
 * through complainList. At creation it emits loading and reads the user. It then picks one of
 * three JSON lists cached in shared preferences, parses it with Gson into ComplainReasonModel
 * objects and emits the result as success.
 */
package com.lorvonex.se7etak.send_complaint.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.database.model.ComplainReasonModel
import com.google.gson.Gson
import complaintreasons.ComplaintReasonsUseCase
import currentuser.CurrentUserUseCase
import complaint.coroutines.ComplaintListErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.CommonViewState
class ComplaintsListViewModel (private val getCurrentUserUseCase: CurrentUserUseCase,
    private val getComplaintReasonsUseCase: ComplaintReasonsUseCase): BaseViewModel() {

    private val complainListState = MutableStateFlow(CommonViewState<List<ComplainReasonModel>>(
        isIdle = true))
    val complainList: StateFlow<CommonViewState<List<ComplainReasonModel>>> = complainListState

    init {
        // Exceptions from the user lookup or the parsing go to ComplaintListErrorHandler, which
        // receives this view model, and the success emission below is then never reached.
        viewModelScope.launch(ComplaintListErrorHandler(CoroutineExceptionHandler.Key, this@ComplaintsListViewModel)) {
            complainListState.emit(CommonViewState(isLoading = true))
            
            // Get current user to determine insurance type
            val currentUser = getCurrentUserUseCase()
            // A missing user gives a null type, which the when below sends to the guest list.
            val userInsuranceType = currentUser?.insuranceType
            
            // The use case is never invoked; only its repository's local data source is used, for
            // the shared preferences read below.
            val localDataSource = getComplaintReasonsUseCase.repository.localDataSource
            // Each insurance type has its own cached list of complaint reasons
            val complaints = when (userInsuranceType) {
                // Type 0 reads the walk-in list and types 1 and 2 share the insured list. Every
                // other value, null included, falls to the guest list.
                0 -> Gson().fromJson(localDataSource.sharedPref.getString("walk_in_complains_lists", null), Array<ComplainReasonModel>::class.java).toList()
                1, 2 -> Gson().fromJson(localDataSource.sharedPref.getString("insured_complains_lists", null), Array<ComplainReasonModel>::class.java).toList()
                else -> Gson().fromJson(localDataSource.sharedPref.getString("guest_complains_lists", null), Array<ComplainReasonModel>::class.java).toList()
            }
            complainListState.emit(CommonViewState(
                data = complaints,
                isSuccess = true
            ))
        }
    }

}
