/*
 * Lists the patient's subscriptions as a SubscriptionsResponse.
 */
package com.lorvonex.se7etak.booking.repo

import com.lorvonex.se7etak.booking.domain.model.response.SubscriptionsResponse
import java.util.HashMap
import app.sync.workers.SubscriptionsRepo

/**
 * Uses the same PatientPackages controller as getSingleSubscription and passes params through
 * unchanged.
 */
suspend fun SubscriptionsRepo.getSubscriptions(params: Map<String, Any>) = networkManager.getRequest("api/PatientPackages/GetPatientSubscriptions", params, SubscriptionsResponse::class.java)
