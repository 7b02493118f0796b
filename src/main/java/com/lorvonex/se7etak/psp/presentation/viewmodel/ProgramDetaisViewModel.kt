/*
 * Holds a single program for a details screen and runs requests on its subscription. The program
 * comes either from updateProgram, which also records programId, or from getSingleProgram, which
 * fetches it again by that id. Both paths write mutableProgram. cancelSubscription and isSeen take
 * the subscriptionId from whichever program is current. Until a program with a subscription is
 * set, they send nothing. refresh and initData delegate to checkUserLoggedIn and loadCityName,
 * which come from LoginViewModel.
 */
package com.lorvonex.se7etak.psp.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LoginViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import com.lorvonex.se7etak.psp.domain.repository.PSPRepo
import com.lorvonex.se7etak.psp.domain.repository.cancelSubscription
import com.lorvonex.se7etak.psp.domain.repository.getPSPProgramById
import com.lorvonex.se7etak.psp.domain.repository.isSeen
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ProgramDetaisViewModel(
    private val repository: PSPRepo
) : LoginViewModel() {

    private val mutableProgram = MutableLiveData<ProgramModel>()
    val program: LiveData<ProgramModel> = mutableProgram

    /**
     * While this is null, getSingleProgram sends no request.
     */
    var programId: Int? = null

    /** Whether the user is signed in; refresh() reads it again. */
    val loginState: LiveData<Boolean> get() = userLoggedInLiveData

    fun refresh() = checkUserLoggedIn()

    fun initData() = loadCityName()

    /** Shows a program handed over by the list; its id serves the pull to refresh. */
    fun updateProgram(program: ProgramModel) {
        programId = program.programId
        mutableProgram.value = program
    }

    /**
     * Each call creates a new LiveData, starts the request and returns the LiveData at once. The
     * caller observes it for the response. It stays unset when the program has no subscription id.
     */
    fun cancelSubscription() = MutableLiveData<BaseResponse<SuccessResponse>>().also { cancelSubscription(it) }

    fun isSeen() = MutableLiveData<BaseResponse<SuccessResponse>>().also { isSeen(it) }

    /**
     * Custom exception handler for ViewModel operations.
     * Passes coroutine exceptions to the view model's error handling.
     */
    private class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: ProgramDetaisViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Exceptions that escape getSingleProgram's coroutine are handed to postError instead of
         * being rethrown.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.postError(exception)
        }
    }

    fun getSingleProgram() {
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this@ProgramDetaisViewModel)) {
            programId?.let {
                val filters = hashMapOf<String, Any>(
                    "ProgramId" to it
                )
                // The id is sent under the "ProgramId" key.
                val response = repository.getPSPProgramById(filters)
                // The fetched program replaces the shown one, but programId is not reset from it.
                // A later reload uses the same id.
                mutableProgram.value = response.data
            }
        }
    }

    fun cancelSubscription(mutableLiveData: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            // The safe-call chain means a missing program, subscription or subscription id skips
            // the request and leaves the caller's LiveData empty.
            mutableProgram.value?.subscription?.subscriptionId?.let {
                val filters = hashMapOf<String, Any>(
                    "SubscriptionId" to it,
                )
                mutableLiveData.value = repository.cancelSubscription(filters)
            }
        }
    }

    fun isSeen(mutableLiveData: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            mutableProgram.value?.subscription?.subscriptionId?.let {
                // Uses the same subscription lookup as cancelSubscription, but also sends
                // IsSeenActivation as true.
                val filters = hashMapOf<String, Any>(
                    "SubscriptionId" to it,
                    "IsSeenActivation" to true
                )
                mutableLiveData.value = repository.isSeen(filters)
            }
        }
    }
}
