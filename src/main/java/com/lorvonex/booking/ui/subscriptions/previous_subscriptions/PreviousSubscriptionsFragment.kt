/*
 * Shows previous subscriptions from the shared SubscriptionsViewModel in a list, where tapping a
 * row toggles a nested list of that subscription's appointments. The fragment builds nothing from
 * arguments and reads only what the host activity already put on the view model:
 * previousSubscriptions feeds the outer adapter and chatRoomsSnapshot decides whether a chat room
 * exists for a doctor. Each tap reads the row's expand state and either fills and expands it or
 * collapses it, flipping the arrow icon to match.
 */
package com.lorvonex.booking.ui.subscriptions.previous_subscriptions

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.booking.model.MySubscriptionModel
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import app.modules.booking.ui.subscriptions.list.PreviousSubscriptionsAdapter
import app.modules.booking.ui.subscriptions.previous.BackClickListener
import app.modules.booking.ui.subscriptions.previous.SubscriptionAppointmentsAdapter
import app.modules.booking.databinding.FragmentPreviousSubscriptionsBinding
import app.common.LocalizationManager
import listeners.AppointmentActionListener

@AndroidEntryPoint
class PreviousSubscriptionsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViewModel() {
        // Scoped to the host activity, so this is the same instance that activity filled in
        // initIntentData, not a fresh one.
        setViewModel(ViewModelProvider(requireActivity())[SubscriptionsViewModel::class.java])
    }

    override fun createBinding(): ViewBinding =
        FragmentPreviousSubscriptionsBinding.inflate(layoutInflater)

    override fun setupViews() {
        (binding as FragmentPreviousSubscriptionsBinding).layoutAppBar.apply {
            this.ibBack.visibility = View.VISIBLE
            tvAppBarTitle.text = LocalizationManager.instance.getString(R.string.previous_subscription)
            // The app bar title text comes from LocalizationManager rather than the resources set
            // directly on the view.
            this.ibBack.setOnClickListener(BackClickListener(this@PreviousSubscriptionsFragment))
        }

        (binding as FragmentPreviousSubscriptionsBinding).rvPreviousSubscription.adapter =
            PreviousSubscriptionsAdapter((getViewModel() as SubscriptionsViewModel).previousSubscriptions) { subscriptionModel: MySubscriptionModel, subscriptionItem ->
                subscriptionModel.doctor?.let { doctorModel ->
                    val subscriptionId = doctorModel.id
                    // A null user or patientId makes userId.toString() yield "null", so the id
                    // becomes, for example, "null-34" and will not match a real room.
                    val userId = sessionManager.getUser()?.patientId
                    // Chat rooms are keyed as "<patientId>-<doctorId>"
                    val chatId: String = userId.toString().plus('-').plus(subscriptionId)

                    // Recomputed on every click against the snapshot passed through the intent.
                    // For example, patient 12 and doctor 34 give "12-34", and the result is true
                    // only if that exact string is in the list.
                    val chatRoomExists: Boolean =
                        (getViewModel() as SubscriptionsViewModel).chatRoomsSnapshot.contains(chatId)

                    // The row's own expand state drives the toggle: a collapsed row gets filled
                    // and expanded, and an expanded row gets collapsed.
                    val isAlreadyOpened: Boolean =
                        subscriptionItem.elSubscriptionAppointments.isExpanded

                    if (!isAlreadyOpened) {
                        // When the subscription has no appointment list, a tap on a collapsed row
                        // does nothing: no adapter is set, the row stays collapsed and the arrow
                        // does not change.
                        subscriptionModel.appointmentsList?.let { appointmentList ->
                            subscriptionModel.doctor?.let { doctor ->
                                subscriptionItem.rvSubscriptionAppointments.adapter =
                                    SubscriptionAppointmentsAdapter(
                                        appointmentList,
                                        chatRoomExists, AppointmentActionListener(
                                            1,
                                            this@PreviousSubscriptionsFragment, doctor
                                        ), AppointmentActionListener(
                                            0,
                                            this@PreviousSubscriptionsFragment, doctor
                                        )
                                    )
                                subscriptionItem.elSubscriptionAppointments.expand(true)
                                subscriptionItem.layoutHeader.layoutArrow.ivArrow.setImageResource(
                                    R.drawable.ic_arrow_up2
                                )
                            }
                        }

                    } else {
                        // Collapsing keeps the current adapter. The next expand replaces it with
                        // one built from the chat room result at that moment.
                        subscriptionItem.elSubscriptionAppointments.collapse(true)
                        subscriptionItem.layoutHeader.layoutArrow.ivArrow.setImageResource(
                            R.drawable.ic_arrow_down2
                        )
                    }
                }
            }
    }


}
