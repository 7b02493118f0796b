/*
 * Holds the subscription and call state that the subscription screens share, and wraps the two
 * repositories. getSubscriptions and startCall each create a new LiveData, start a coroutine in
 * viewModelScope, and set the repository result on it when the request finishes. Observers
 * therefore receive nothing until that point. The public lists are filled by the screens that use
 * this model, not by the model itself.
 */
package com.lorvonex.booking.ui.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.booking.data.response.SubscriptionsResponse
import com.lorvonex.booking.model.MySubscriptionModel
import com.lorvonex.booking.repo.SubscriptionsRepo
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.call.repo.CallRepo
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.network.remote.response.ApiResponse
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SubscriptionsViewModel(
    val subscriptionsRepo: SubscriptionsRepo,
    private val callRepo: CallRepo
) : BaseViewModel() {

    lateinit var subscriptionModel: MySubscriptionModel
    /**
     * Root of the default Firebase database; callers go down to child nodes from here, as the
     * fragment does with "Chats".
     */
    var databaseReference: DatabaseReference =
        FirebaseDatabase.getInstance().reference
    var chatRoomsSnapshot: List<String> = mutableListOf()
    /**
     * Rebuilt by the fragment on every subscriptions response, so its contents are whatever the
     * last response held.
     */
    var activeSubscriptions: MutableList<MySubscriptionModel> = mutableListOf()
    var previousSubscriptions: MutableList<MySubscriptionModel> = mutableListOf()
    var appointments: List<AppointmentModel> = mutableListOf()
    var activeCalls: List<AppointmentModel> = mutableListOf()
    var callAppointments: List<AppointmentModel> = mutableListOf()

    fun getSubscriptions(): MutableLiveData<ApiResponse<SubscriptionsResponse>> {
        val data = MutableLiveData<ApiResponse<SubscriptionsResponse>>()
        // Every call sends a fresh request and returns a fresh LiveData. Exceptions thrown inside
        // the coroutine go to the SubscriptionsExceptionHandler placed in its context.
        viewModelScope.launch(SubscriptionsExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            // Requests subscriptions with status 0 or 1, sent as "[0,1]"
            val body = HashMap<String, String>().apply {
                put(
                    "SubscriptionStatusList",
                    "[${listOf(0, 1).joinToString(",")}]"
                )
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly, rather than
            // calling postValue, is allowed here.
            data.value = subscriptionsRepo.getSubscriptions(body)
        }
        return data
    }

    fun startCall(
        body: HashMap<String, String>
    ): MutableLiveData<ApiResponse<*>> {
        val data = MutableLiveData<ApiResponse<*>>()
        viewModelScope.launch {
            // The body map is forwarded unchanged. No exception handler is attached to this
            // coroutine.
            data.value = callRepo.startCall(body)
        }
        return data
    }
}
