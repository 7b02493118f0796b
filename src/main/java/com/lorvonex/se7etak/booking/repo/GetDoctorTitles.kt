/*
 * Reads all doctor titles from the local doctorTitleDao rather than the network.
 */
package com.lorvonex.se7etak.booking.repo

import app.sync.workers.DoctorRepo

suspend fun DoctorRepo.getDoctorTitles() = doctorTitleDao.getAll()
