/*
 * Loads notifications page by page and marks single notifications as seen. getNotifications
 * requests one page of 20 on the IO dispatcher, publishes the response data through notifications
 * and then advances currentPage. Any exception it throws goes to postError through the nested
 * handler instead of reaching the caller. updateSeenNotification reports its progress through
 * state: first a loading value, then success or failure.
 */
package com.lorvonex.se7etak.notificationcenter.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.se7etak.model.RouteModel
import com.lorvonex.se7etak.model.response.NotificationsResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import com.lorvonex.se7etak.notificationcenter.data.NotificationCenterRepoImpl
import com.lorvonex.se7etak.repo.NotificationsRepo
import com.lorvonex.se7etak.repo.getNotifications
import state.CommonViewState as CommonViewState2

class NotificationCenterViewModel(
    private val notificationsRepo: NotificationsRepo,
    private val updateNotificationCenterUseCase: NotificationCenterRepoImpl
):
    BaseViewModel() {
    /**
     * Starts at 1 and grows by one after each fetch that returns, so repeated calls ask for pages
     * 1, 2, 3 in turn.
     */
    var currentPage: Int = 1
    var notifications = MutableLiveData<NotificationsResponse>()
    var route = MutableLiveData<RouteModel>()
    /**
     * state is this same instance, so collectors see every emit below; it starts idle.
     */
    private var mutableState = MutableStateFlow(CommonViewState2<SuccessResponse>(isIdle = true))
    val state: MutableStateFlow<CommonViewState2<SuccessResponse>> = mutableState

    fun getNotifications() {
        // The handler receives any exception from the request or from posting, so the screen gets
        // an error rather than a crash.
        viewModelScope.launch(NotificationExceptionHandler(this)) {
            val params = hashMapOf<String, Any>(
                Pair("currentPage", currentPage),
                Pair("pageSize", 20)
            )
            val data = withContext(Dispatchers.IO) { notificationsRepo.getNotifications(params) }

            notifications.postValue(data.data)
            // This runs only after the request returned, so a thrown request leaves the page
            // unchanged and the next call asks for it again.
            currentPage++
        }
    }
    fun updateSeenNotification(id: Int) {
        viewModelScope.launch {
            // Loading is emitted before the request, so collectors see it ahead of the result.
            mutableState.emit(CommonViewState2<SuccessResponse>(isLoading = true))
            val data = withContext(Dispatchers.IO) { updateNotificationCenterUseCase.updateSeenNotification(id) }
            // A null data field counts as failure, and the response message is wrapped in an
            // Exception for the error state.
            if (data.data != null) mutableState.emit(CommonViewState2<SuccessResponse>(isSuccess = true, data = data.data))
            else mutableState.emit(CommonViewState2<SuccessResponse>(isSuccess = false, error = Exception(data.message)))
        }
    }

    // Forwards failures of the notifications request to the base view model.
    private class NotificationExceptionHandler(private val model: NotificationCenterViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Only getNotifications attaches this handler, so only its failures reach postError here.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.postError(exception)
        }
    }
}
