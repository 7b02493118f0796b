/*
 * Fetches one patient subscription, parsed as MySubscriptionModel.
 */
package com.lorvonex.se7etak.booking.repo

import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import java.util.HashMap
import app.sync.workers.SubscriptionsRepo

/**
 * The subscription is chosen only through params, not through the path.
 */
suspend fun SubscriptionsRepo.getSingleSubscription(params: Map<String, Any>) = networkManager.getRequest("api/PatientPackages/GetPatientSubscriptionById", params, MySubscriptionModel::class.java)
