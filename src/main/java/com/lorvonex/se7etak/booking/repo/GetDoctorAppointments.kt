/*
 * Requests available appointment slots, parsed as DoctorAppointmentModel.
 */
package com.lorvonex.se7etak.booking.repo

import com.lorvonex.se7etak.booking.domain.model.DoctorAppointmentModel
import java.util.HashMap
import app.sync.workers.DoctorRepo

/**
 * The caller's params are forwarded as given, and nothing is added here.
 */
suspend fun DoctorRepo.getDoctorAppointments(params: Map<String, Any>) = networkManager.getRequest("api/AppointmentSlots/GetAvailableSlots", params, DoctorAppointmentModel::class.java)
