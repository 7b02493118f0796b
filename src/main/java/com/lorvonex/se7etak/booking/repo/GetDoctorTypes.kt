/*
 * Reads all doctor types from doctorTypeDao rather than the network.
 */
package com.lorvonex.se7etak.booking.repo

import app.sync.workers.DoctorRepo

suspend fun DoctorRepo.getDoctorTypes() = doctorTypeDao.getAll()
