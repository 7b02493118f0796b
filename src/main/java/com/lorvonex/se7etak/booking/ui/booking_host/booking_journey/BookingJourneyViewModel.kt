/*
 * Drives a multi-step appointment booking flow and exposes its state as LiveData for the UI: the
 * current step, the doctor's appointments, and the results of booking and promo-code checks. Each
 * network call is launched in viewModelScope with an error handler that is given this view model.
 * The call builds a field map from its arguments and publishes what the repository returns. Calls
 * that return LiveData create a new instance each time, so callers observe the returned object
 * rather than a shared field. doctor must be assigned before getDoctorAppointments runs.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.booking_journey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.AppointmentModel
import com.lorvonex.se7etak.booking.domain.model.AppointmentSlotModel
import com.lorvonex.se7etak.booking.domain.model.DoctorAppointmentModel
import com.lorvonex.se7etak.booking.domain.model.PromoCodeModel
import com.lorvonex.se7etak.call.model.DoctorModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.booking.journey.JourneyErrorHandler
import app.booking.journey.JourneyErrorHandlerWithCallback
import app.booking.journey.JourneyErrorReporter
import app.sync.workers.DoctorRepo
import app.sync.workers.DoctorSyncWorker
import com.lorvonex.se7etak.booking.repo.bookAppointment
import com.lorvonex.se7etak.booking.repo.getDoctorAppointments
import com.lorvonex.se7etak.booking.repo.validatePromoCode

class BookingJourneyViewModel(
    private val bookingRepo: DoctorSyncWorker,
    private val doctorRepo: DoctorRepo
) : BaseViewModel() {
    /**
     * The step starts at 0, so goBackToStep has nothing to go back to until setStepState raises
     * it.
     */
    private val _step = MutableLiveData<Int>(0)
    var currentStep = -1
    val step: LiveData<Int> = _step
    /** The message of a rejected promo code, posted by JourneyErrorHandlerWithCallback. */
    @JvmField
    val errorMessage = MutableLiveData<String>()
    val promoCodeState: LiveData<String> = errorMessage
    /**
     * Must be set before getDoctorAppointments is called, since reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var doctor: DoctorModel
    val loading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = loading
    val doctorAppointmentsState = MutableLiveData<DoctorAppointmentModel>()
    val doctorAppointments: LiveData<DoctorAppointmentModel> = doctorAppointmentsState
    fun getDoctorAppointments() {
        viewModelScope.launch(JourneyErrorHandler(CoroutineExceptionHandler, this)) {
            // Only the response's data is kept. Assigning through value works here because
            // viewModelScope runs on the main thread.
            doctorAppointmentsState.value = doctorRepo.getDoctorAppointments(
                hashMapOf(
                    "DoctorId" to doctor.id
                )
            ).data
        }
    }

    val bookingState = MutableLiveData<AppointmentModel>()
    val booking: LiveData<AppointmentModel> = bookingState
    fun bookAppointment(
        slot: AppointmentSlotModel,
        appointmentTypeId: Int,
        isAnonymous: Boolean,
        isEmrAvailable: Boolean,
        displayName: String? = null,
        promoCodeId: Int? = null
    ): LiveData<BaseResponse<AppointmentModel>> {
        // A fresh LiveData per call, so each caller sees only its own booking's response. It stays
        // empty if the launched block throws before the assignment.
        val result = MutableLiveData<BaseResponse<AppointmentModel>>()
        viewModelScope.launch(JourneyErrorReporter(CoroutineExceptionHandler, this)) {
            val fields = hashMapOf(
                "appointmentSlotId" to slot.id,
                "appointmentTypeId" to appointmentTypeId,
                "isAnonymous" to isAnonymous,
                "isEmrAvailable" to isEmrAvailable
            )
            // Optional values are added only when present, so a missing name or promo code leaves
            // its key out of the map instead of sending null.
            displayName?.let { fields["displayName"] = it }
            promoCodeId?.let { fields["promoCodeId"] = it }
            result.value = bookingRepo.bookAppointment(fields)
        }
        return result
    }

    val slotState = MutableLiveData<AppointmentSlotModel>()
    val slot: LiveData<AppointmentSlotModel> = slotState
    fun validatePromoCode(
        slot: AppointmentSlotModel,
        appointmentTypeId: Int,
        couponCode: String,
        onInvalid: () -> Unit
    ): LiveData<BaseResponse<PromoCodeModel>> {
        // Like bookAppointment, each check gets its own LiveData, which is left unset when the
        // request fails.
        val result = MutableLiveData<BaseResponse<PromoCodeModel>>()
        // A code the backend rejects (400) posts its message to errorMessage, then onInvalid runs.
        viewModelScope.launch(JourneyErrorHandlerWithCallback(CoroutineExceptionHandler, this, onInvalid)) {
            val fields = hashMapOf(
                "appointmentSlotId" to slot.id,
                "appointmentTypeId" to appointmentTypeId,
                "couponcode" to couponCode
            )
            result.value = bookingRepo.validatePromoCode(fields)
        }
        return result
    }

    /**
     * Public entry to BaseViewModel's postError, so code outside the view model can report a
     * throwable through it.
     */
    fun handleError(throwable: Throwable) = postError(throwable)

    /** Drops an error left from an earlier visit, so it is not shown again. */
    fun clearErrors() {
        // Writing value directly requires the main thread, unlike postValue.
        errorLiveData.value = null
    }

    fun setStepState(stepValue: Int) {
        _step.value = stepValue
    }

    /**
     * Only moves backward. With the step at 3, goBackToStep(1) sets it to 1, while 3 or 4 leave it
     * at 3. A null step also leaves it unchanged.
     */
    fun goBackToStep(targetStep: Int) {
        val current = _step.value
        if (current != null && targetStep < current) {
            _step.value = targetStep
        }
    }

}
