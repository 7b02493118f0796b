/*
 * Exposes the injected DoctorRepo so BookingHostActivity can load a doctor in this scope.
 */
package com.lorvonex.booking.ui.booking_host

import com.lorvonex.booking.repo.DoctorRepo
import com.lorvonex.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BookingHostViewModel @Inject constructor(val doctorRepo: DoctorRepo) : BaseViewModel()
