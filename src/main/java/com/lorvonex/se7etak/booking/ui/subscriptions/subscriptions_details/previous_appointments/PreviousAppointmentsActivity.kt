/*
 * Shows a patient's previous appointments for one subscription. It inflates a layout that holds a
 * single fragment container, then fills the shared SubscriptionsViewModel from the launching
 * intent. The view model is scoped to this activity, so PreviousAppointmentsFragment gets the same
 * instance when it asks from requireActivity(). loadIntentData casts viewModel, so it works only
 * once createViewModel has assigned it.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments

import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.appointments.HiltActivityBase
import databinding.ActivityPreviousAppointmentsBinding
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.se7etak.call.model.AppointmentModel

class PreviousAppointmentsActivity : HiltActivityBase<ViewBinding, BaseViewModel>() {
    override fun inflateBinding(): ViewBinding {
        // Inflating with a null parent and attachToRoot false gives a detached root, which the
        // binding then wraps as its ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_previous_appointments, null, false)
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fcv_previous_appointments)
        // A layout without the container fails here at once, with an exception that names the
        // resource entry.
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fcv_previous_appointments)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ActivityPreviousAppointmentsBinding(view as ConstraintLayout, fragmentContainer)
    }
    /**
     * Reads three extras: "list", "chat_list" and "subscription_model". If one is missing, the
     * getter returns null and the cast to a non-null type throws, so the launcher must supply all
     * three.
     */
    override fun loadIntentData() {
        (viewModel as SubscriptionsViewModel).completedAppointments = intent.getParcelableArrayListExtra<AppointmentModel>("list") as MutableList<AppointmentModel>
        (viewModel as SubscriptionsViewModel).chatRooms = intent.getStringArrayListExtra("chat_list") as MutableList<String>
        (viewModel as SubscriptionsViewModel).subscriptionModel = intent.getParcelableExtra<Parcelable>("subscription_model") as MySubscriptionModel
    }

    /**
     * The owner is the activity, so the view model outlives the fragment's view and is shared with
     * it.
     */
    override fun createViewModel() {
        viewModel = ViewModelProvider(this).get(SubscriptionsViewModel::class.java)
    }
}
