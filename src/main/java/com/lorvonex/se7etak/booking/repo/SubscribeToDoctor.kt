/*
 * Subscribes the patient to a package through a POST, returning a SubscriptionModel.
 */
package com.lorvonex.se7etak.booking.repo

import com.lorvonex.se7etak.booking.domain.model.SubscriptionModel
import java.util.HashMap
import app.sync.workers.DoctorRepo

/**
 * This is the only call in these files that goes through postRequest.
 */
suspend fun DoctorRepo.subscribeToDoctor(params: Map<String, Any>) = networkManager.postRequest("api/PatientPackages/AddPatientPackage", params, SubscriptionModel::class.java)
