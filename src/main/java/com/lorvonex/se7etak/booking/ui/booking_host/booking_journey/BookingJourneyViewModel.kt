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
import kotlinx.coroutines.launch
import repo.BookingRepo
import repo.DoctorRepo

class BookingJourneyViewModel(
    private val bookingRepo: BookingRepo,
    private val doctorRepo: DoctorRepo
) : BaseViewModel() {
    private val _step = MutableLiveData<Int>(0)
    var currentStep = -1
    val step: LiveData<Int> = _step
    var error = MutableLiveData<String>()
    lateinit var doctor: DoctorModel
    private val _progress = MutableLiveData<Boolean>(false)
    val progress: LiveData<Boolean> = _progress
    private val _doctorAppointments = MutableLiveData<DoctorAppointmentModel>()
    val doctorAppointments: LiveData<DoctorAppointmentModel> = _doctorAppointments
    /**
     * doctor must be assigned first. Otherwise reading doctor.id throws inside the coroutine.
     */
    fun getDoctorAppointments() {
        viewModelScope.launch {
            _doctorAppointments.value = doctorRepo.getDoctorAppointments(
                hashMapOf(
                    "DoctorId" to doctor.id
                )
            ).data
        }
    }

    private val _booking = MutableLiveData<AppointmentModel>()
    val booking: LiveData<AppointmentModel> = _booking
    fun bookAppointment(
        slot: AppointmentSlotModel,
        appointmentTypeId: Int,
        isAnonymous: Boolean,
        isEmrAvailable: Boolean,
        result: MutableLiveData<BaseResponse<AppointmentModel>>,
        displayName: String? = null,
        promoCodeId: Int? = null
    ) {
        viewModelScope.launch {
            val fields = hashMapOf(
                "appointmentSlotId" to slot.id,
                "appointmentTypeId" to appointmentTypeId,
                "isAnonymous" to isAnonymous,
                "isEmrAvailable" to isEmrAvailable
            )
            // Optional fields are added only when non-null, so an absent value is left out of the
            // request rather than sent as null.
            displayName?.let { fields["displayName"] = it }
            promoCodeId?.let { fields["promoCodeId"] = it }
            // viewModelScope runs on the main thread, so setting value directly is allowed here.
            result.value = bookingRepo.bookAppointment(fields)
        }
    }

    private val _slot = MutableLiveData<AppointmentSlotModel>()
    val slot: LiveData<AppointmentSlotModel> = _slot
    fun validatePromoCode(
        slot: AppointmentSlotModel,
        appointmentTypeId: Int,
        couponCode: String?,
        result: MutableLiveData<BaseResponse<PromoCodeModel>>
    ) {
        viewModelScope.launch {
            val fields = hashMapOf(
                "appointmentSlotId" to slot.id,
                "appointmentTypeId" to appointmentTypeId,
                "couponcode" to couponCode
            )
            result.value = bookingRepo.validatePromoCode(fields)
        }
    }

    /**
     * Unlike goBackToStep, this sets any value with no direction or range check.
     */
    fun setStepState(stepValue: Int) {
        _step.value = stepValue
    }

    /**
     * Moves the step only backward. At step 3, goBackToStep(1) sets 1, while goBackToStep(3) or
     * goBackToStep(4) do nothing, as does any call while the step is null.
     */
    fun goBackToStep(targetStep: Int) {
        val current = _step.value
        if (current != null && targetStep < current) {
            _step.value = targetStep
        }
    }

}
