/*
 * Holds the subscription and appointment lists shared by the subscriptions screens, and runs their
 * network requests on viewModelScope. Each request method takes a MutableLiveData from the caller
 * and assigns the repository result to it when the coroutine finishes, so the caller must observe
 * that LiveData to see the answer. Every launch gets a SubscriptionsErrorHandler built with this
 * view model, so exceptions thrown by the repositories go to that handler.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import com.lorvonex.se7etak.booking.domain.model.response.SubscriptionsResponse
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.repo.CallRepo
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import errors.SubscriptionsErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.sync.workers.SubscriptionsRepo
import com.lorvonex.se7etak.booking.repo.getSingleSubscription
import com.lorvonex.se7etak.booking.repo.getSubscriptions

class SubscriptionsViewModel constructor(
    private val subscriptionsRepo: SubscriptionsRepo,
    private val callRepo: CallRepo,
) : BaseViewModel() {

    /**
     * Root of the default Firebase Realtime Database; callers read child nodes such as "Chats"
     * from it.
     */
    val databaseReference: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * These lists are lateinit but are assigned in init, so they are ready once the object is
     * constructed. Callers append to them and clear them in place, so every screen holding this
     * view model shares the same list objects.
     */
    lateinit var chatRooms :MutableList<String>
    lateinit var previousSubscriptions : MutableList<MySubscriptionModel>
    lateinit var activeSubscriptions : MutableList<MySubscriptionModel>
    lateinit var appointments: MutableList<AppointmentModel>
    lateinit var pendingAppointments: MutableList<AppointmentModel>
    lateinit var completedAppointments: MutableList<AppointmentModel>
    /**
     * Has no initial value, so reading it, or subscription, before a screen sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionModel: MySubscriptionModel
    /** The details screen's name for subscriptionModel. */
    var subscription: MySubscriptionModel
        get() = subscriptionModel
        set(value) { subscriptionModel = value }
    init {
        chatRooms = mutableListOf()
        previousSubscriptions = mutableListOf()
        activeSubscriptions = mutableListOf()
        appointments = mutableListOf()
        pendingAppointments = mutableListOf()
        completedAppointments = mutableListOf()
    }

    fun getSubscriptions(
        subscriptions: MutableLiveData<BaseResponse<SubscriptionsResponse>>,
    ) {
        viewModelScope.launch(SubscriptionsErrorHandler(CoroutineExceptionHandler.Key, this)) {
            // Status ids sent as a bracketed, comma separated list
            val subscriptionsStatuses = listOf(1, 2, 3, 4)
            // Joins the ids with commas: 1,2,3,4 becomes "1,2,3,4," and then "1,2,3,4" once the
            // trailing comma is removed, and it is sent as "[1,2,3,4]". An empty list would send
            // "[]".
            var subscriptionsStatusArrayParam = ""
            if (subscriptionsStatuses.isNotEmpty()) {
                subscriptionsStatuses.forEach {
                    subscriptionsStatusArrayParam += "$it,"
                }
                subscriptionsStatusArrayParam = subscriptionsStatusArrayParam.removeSuffix(",")
            }
            val parametersMap = hashMapOf(
                Pair(
                    "SubscriptionStatusList",
                    "[$subscriptionsStatusArrayParam]"
                )
            )
            // viewModelScope runs on the main thread, so assigning value directly here is allowed.
            subscriptions.value = subscriptionsRepo.getSubscriptions(
                parametersMap
            )
        }
    }

    fun getSingleSubscription(
        subscriptionId : Int,
        subscriptions: MutableLiveData<BaseResponse<MySubscriptionModel>>,
    ) {
        viewModelScope.launch(SubscriptionsErrorHandler(CoroutineExceptionHandler.Key, this)) {
            val parametersMap = hashMapOf(
                Pair(
                    "SubscriptionId",
                    subscriptionId
                )
            )
            subscriptions.value = subscriptionsRepo.getSingleSubscription(
                parametersMap
            )
        }
    }

    fun startCall(
        requestMap: HashMap<String,Int>,
        startCallLiveData: MutableLiveData<BaseResponse<StartCallResponse>>,
    ) {
        viewModelScope.launch(SubscriptionsErrorHandler(CoroutineExceptionHandler.Key, this)) {
            startCallLiveData.value = callRepo.startCall(requestMap)
        }
    }
}
