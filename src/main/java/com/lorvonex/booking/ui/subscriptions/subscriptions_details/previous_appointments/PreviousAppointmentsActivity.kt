/*
 * Takes call appointments, chat room ids and the owning subscription from the launching intent and
 * writes all three onto a SubscriptionsViewModel scoped to this activity, where its screens read
 * them. The view model has to exist, through initViewModel, before initIntentData runs, and the
 * three extras are expected under "list", "chat_list" and "subscription_model".
 */
package com.lorvonex.booking.ui.subscriptions.subscriptions_details.previous_appointments

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.booking.model.MySubscriptionModel
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.core.base.BaseActivity
import app.modules.booking.databinding.ActivityPreviousAppointmentsBinding

class PreviousAppointmentsActivity : BaseActivity() {

    override fun initIntentData() {
        // Each cast below is unchecked, so a missing extra throws, and the first failure stops the
        // later fields from being assigned.
        val callAppointments =
            intent.getParcelableArrayListExtra<AppointmentModel>("list") as List<AppointmentModel>
        (getViewModel() as SubscriptionsViewModel).callAppointments =
            callAppointments as MutableList<AppointmentModel>
        (getViewModel() as SubscriptionsViewModel).chatRoomsSnapshot =
            this.intent.getStringArrayListExtra("chat_list") as MutableList<String>
        (getViewModel() as SubscriptionsViewModel).subscriptionModel =
            intent.getParcelableExtra<MySubscriptionModel>("subscription_model") as MySubscriptionModel
    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this@PreviousAppointmentsActivity)[SubscriptionsViewModel::class.java])
    }

    override fun createBinding(): ViewBinding =
        ActivityPreviousAppointmentsBinding.inflate(layoutInflater)

}
