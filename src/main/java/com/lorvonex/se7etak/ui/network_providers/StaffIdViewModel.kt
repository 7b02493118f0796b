/*
 * Validates a staff ID through HomeRepo in viewModelScope and reports through two LiveData fields:
 * responseLiveData holds the repository result, and validatedLiveData is true when the call
 * returned and false when it threw.
 */
package com.lorvonex.se7etak.ui.network_providers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.repo.HomeRepo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StaffIdViewModel(private val homeRepo: HomeRepo) : BaseViewModel() {

    var responseLiveData = MutableLiveData<BaseResponse<FlagResponse>>()
    var validatedLiveData = MutableLiveData<Boolean>()
    var staffId: String? = null

    fun validateStaffId(staffId: String) {
        viewModelScope.launch(ErrorHandler(this)) {
            val it = homeRepo.validateStaffId(staffId)
            // The response is stored before the completion flag, so the observer of
            // validatedLiveData reads the new response, not the previous one.
            responseLiveData.value = it
            validatedLiveData.value = true
        }
    }

    /**
     * Installed in the launch context; on an exception it posts false and leaves responseLiveData
     * at its earlier value.
     */
    class ErrorHandler(private val viewModel: StaffIdViewModel) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.run { validatedLiveData.value = false }
        }
    }
}
