/*
 * Fetches the doctor list as a DoctorResponse, passing the caller's params straight into the GET
 * request.
 */
package com.lorvonex.se7etak.booking.repo

import com.lorvonex.se7etak.booking.domain.model.response.DoctorResponse
import java.util.HashMap
import app.sync.workers.DoctorRepo

suspend fun DoctorRepo.getDoctorList(params: Map<String, Any>) = networkManager.getRequest("api/doctors/GetDoctors", params, DoctorResponse::class.java)
