/*
 * Fetches one doctor's profile from the network, parsed as DoctorModel.
 */
package com.lorvonex.se7etak.booking.repo

import com.lorvonex.se7etak.call.model.DoctorModel
import app.sync.workers.DoctorRepo

/**
 * The id goes into the request path, and no params map is sent.
 */
suspend fun DoctorRepo.getDoctor(doctorId:Int) = networkManager.getRequest("api/Doctors/GetDoctorProfileById/${doctorId}", responseType = DoctorModel::class.java)
