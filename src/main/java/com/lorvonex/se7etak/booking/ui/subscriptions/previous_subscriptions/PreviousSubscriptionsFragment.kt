/*
 * Shows the previous subscriptions as an expandable list whose rows open to list their
 * appointments. The data comes from the SubscriptionsViewModel scoped to the host activity, which
 * must have filled previousSubscriptions and chatRooms before initViews reads them. Tapping a row
 * toggles it. Opening builds an AppointmentAdapter whose two callbacks launch the prescription
 * screen or the chat screen for the chosen appointment, and closing only collapses the row and
 * resets its arrow.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions

import app.adapter.SubscriptionAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ExpandableListBinding
import app.ui.binding2.ServicePanelBinding
import app.clicks.ClickDispatcher
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.PrescriptionModel
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatActivity
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity
import app.common.LocalizationManager
import app.ui.include.ActionBarBinding
import ui.subscriptions.AppointmentAdapter
import ui.subscriptions.InjectableBaseFragment

class PreviousSubscriptionsFragment : InjectableBaseFragment<ViewBinding, BaseViewModel>() {

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_previous_subscriptions, null, false)
        // Holds the id to report if binding fails. It starts as the app bar id and is replaced by
        // the recycler id only when the app bar was found but the recycler was not.
        var missingId = R.id.layout_app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
        if (appBarView != null) {
            val appBar = ActionBarBinding.bind(appBarView)
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_previous_subscription)
            if (recyclerView != null) {
                return ServicePanelBinding(view as ConstraintLayout, appBar, recyclerView)
            }
            missingId = R.id.rv_previous_subscription
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        (binding!! as ServicePanelBinding).header.backButton.visibility = View.VISIBLE
        (binding!! as ServicePanelBinding).header.titleView.text =
            LocalizationManager.instance.getString(R.string.previous_subscriptions)
        (binding!! as ServicePanelBinding).header.backButton.setOnClickListener(ClickDispatcher(this))
        val previousSubscriptionsList = (obtainViewModel() as SubscriptionsViewModel).previousSubscriptions
        (binding!! as ServicePanelBinding).recyclerView.adapter =
            SubscriptionAdapter(previousSubscriptionsList) { model: MySubscriptionModel, binding: ExpandableListBinding ->
                val doctorModel = model.doctor
                // A subscription without a doctor ignores taps entirely, so its row can never
                // open.
                doctorModel?.let { doctor ->
                    val doctorId = doctor.id
                    // Chat room key is "<patientId>-<doctorId>"
                    val chatRoomCode =
                        "${(obtainViewModel() as SubscriptionsViewModel).prefRepo.userPref.getUserModel()?.patientId}-$doctorId"
                    // Chat availability is worked out on each tap from chatRooms, so it reflects
                    // the keys present at that moment. With no user model, the patient part of the
                    // key becomes the text null.
                    val isInChat = (obtainViewModel() as SubscriptionsViewModel).chatRooms.any { it == chatRoomCode }
                    // Closed rows are opened and open rows are closed, and a fresh
                    // AppointmentAdapter is built every time a row opens.
                    if (!binding.expandableLayout.isExpanded()) {
                        val appointments = model.appointments
                        val doctorModel = model.doctor
                        // If the subscription has no appointments, the row stays closed and its
                        // arrow is unchanged.
                        appointments?.let { appoimentsModel ->
                            doctorModel?.let { doctor ->
                                binding.recyclerView.adapter = AppointmentAdapter(appoimentsModel, isInChat, {
                                    // Writes the subscription's doctor into the tapped appointment
                                    // object itself, which changes the list item, before the
                                    // prescription model is built from it.
                                    it.doctor = doctor
                                    val prescriptionModel =
                                        PrescriptionModel(it.appointmentId, it.appointmentSlot?.fromTime, doctor, 0)
                                    PrescriptionActivity.start(requireContext(), prescriptionModel)
                                }, {
                                    it.doctor = doctor
                                    // The appointment passed to the chat screen carries the doctor
                                    // set just above.
                                    LimitlessChatActivity.start(requireContext(), it, true)
                                })

                                binding.expandableLayout.setExpanded(true, true)
                                // Keeps the arrow in step with the row's state: up when open, down
                                // when closed (see the else branch).
                                binding.includedBar.drTitle.ivExpandedArrow.setImageResource(R.drawable.ic_arrow_up2)
                            }
                        }
                    } else {
                        binding.expandableLayout.setExpanded(false, true)
                        binding.includedBar.drTitle.ivExpandedArrow.setImageResource(R.drawable.ic_arrow_down2)
                    }
                }
            }
    }

    override fun initViewModel() {
        // Scoped to requireActivity() so that this fragment shares the SubscriptionsViewModel that
        // PreviousSubscriptionActivity filled from its intent.
        val viewModel =
            ViewModelProvider(requireActivity()).get(
                SubscriptionsViewModel::class.java
            )
        bindViewModel(viewModel)
    }

    companion object {
        const val defaultValue = 0
    }
}
