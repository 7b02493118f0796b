/*
 * Holds the state of a multi-step appointment booking flow and sends its requests through two
 * repositories. Each MutableLiveData is paired with a read-only LiveData that refers to the same
 * object, so writes to one are seen through the other. step starts at 0 and busy starts at false.
 * doctor must be assigned before getDoctorAppointments runs. Each network call runs in a
 * viewModelScope coroutine and writes its result either to appointments or to a LiveData that the
 * caller passes in.
 */
package com.lorvonex.booking.ui.booking_host.booking_journey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorvonex.booking.model.AppointmentModel
import com.lorvonex.booking.model.AppointmentSlotModel
import com.lorvonex.call.model.DoctorModel
import com.lorvonex.core.base.BaseViewModel

import kotlinx.coroutines.launch

import com.lorvonex.booking.data.DoctorAppointments
import com.lorvonex.booking.repo.BookingRemoteSource
import com.lorvonex.booking.repo.DoctorRepo

import com.lorvonex.core.network.response.ApiResponse

class BookingJourneyViewModel(
    private val bookingRepo: BookingRemoteSource,
    private val doctorRepo: DoctorRepo
) : BaseViewModel() {
    // Fields
    val step = MutableLiveData<Int>(0)
    val stepData: LiveData<Int> = step


    val busy = MutableLiveData<Boolean>(false)
    val busyData: LiveData<Boolean> = busy

    val appointments = MutableLiveData<DoctorAppointments>()
    val appointmentsData: LiveData<DoctorAppointments> = appointments

    val appointment = MutableLiveData<AppointmentModel>()
    val appointmentData: LiveData<AppointmentModel> = appointment

    val slot = MutableLiveData<AppointmentSlotModel>()
    val slotData: LiveData<AppointmentSlotModel> = slot

    lateinit  var doctor: DoctorModel
    var selectedIndex: Int = -1

    // Only moves the step back when the given step is lower than the current one
    fun raiseStep(newStep: Int) {
        // If step holds null, the let block is skipped and no change is made. For example, with
        // the current step at 2, passing 1 sets it to 1, while passing 3 leaves it at 2.
        step.value?.let { currentStep ->
            if (newStep < currentStep) step.value = newStep
        }
    }

    fun setStep(newStep: Int) { step.value = newStep }

    fun bookAppointment(
        slot: AppointmentSlotModel,
        appointmentTypeId: Int,
        isAnonymous: Boolean,
        isEmrAvailable: Boolean,
        displayName: String?,
        promoCodeId: Int?,
        resultData: MutableLiveData<ApiResponse>
    ){
        viewModelScope.launch {
            val request = hashMapOf<String, Any?>(
                "appointmentSlotId" to slot.id,
                "appointmentTypeId" to appointmentTypeId,
                "isAnonymous" to isAnonymous,
                "isEmrAvailable" to isEmrAvailable
            )

            // Optional keys are added only when they are non-null, so missing values are left out
            // of the body rather than sent as null.
            if (displayName != null) { request["displayName"] = displayName }
            if (promoCodeId != null) { request["promoCodeId"] = promoCodeId }

            val result = bookingRepo.bookAppointment(body = request)
            // viewModelScope runs on the main dispatcher, so setting value directly is permitted
            // here.
            resultData.value = result
        }
    }

    fun getDoctorAppointments(){
        viewModelScope.launch {
            // Reading doctor before it has been assigned throws
            // UninitializedPropertyAccessException inside this coroutine.
            val request = hashMapOf<String, Any?>(
                "DoctorId" to doctor.id
            )
            val result = doctorRepo.getDoctorAppointments(parameters = request)
            appointments.value = result.data
        }
    }

    fun validatePromoCode(
        slot: AppointmentSlotModel,
        appointmentTypeId: Int,
        couponCode: String?,
        resultData: MutableLiveData<ApiResponse>
    ){
        viewModelScope.launch {
            // Unlike in bookAppointment, a null couponCode is still placed in the map as a null
            // value.
            val request = hashMapOf<String, Any?>(
                "appointmentSlotId" to slot.id,
                "appointmentTypeId" to appointmentTypeId,
                "couponcode" to couponCode
            )
            val result = bookingRepo.validatePromoCode(parameters = request)
            resultData.value = result
        }
    }
}
