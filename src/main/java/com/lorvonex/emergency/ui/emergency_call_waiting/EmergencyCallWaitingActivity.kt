/*
 * Shows a patient's place in the emergency queue and re-fetches it every 30 seconds on the main
 * looper until the activity is destroyed. Each response goes to updateUi. When a response has no
 * appointment, only the cancel button shows. When it has one, the appointment is stored and the
 * join and cancel text controls show. Join sends the stored appointment id to startCall and
 * navigates to JoinEmergencyCall once the reply carries data. Cancel first asks for confirmation
 * through EmergencyDialog.
 */
package com.lorvonex.emergency.ui.emergency_call_waiting

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.core.base.BaseActivity
import com.lorvonex.emergency.databinding.ActivityEmergencyCallWaitingBinding
import com.lorvonex.emergency.dialog.EmergencyDialog
import com.lorvonex.emergency.model.response.EmergencyDataResponse
import app.common.LocalizationManager
import com.lorvonex.se7etak.R

class EmergencyCallWaitingActivity : BaseActivity() {

        /**
         * Stays null until a response carries an appointment; until then the join click does
         * nothing.
         */
        private var appointment: AppointmentModel? = null
        private lateinit var emergencyDialog: EmergencyDialog

        /**
         * Kept as a field so onDestroy can drop the self-reposting refresh task.
         */
        private var handler: Handler? = null
        /**
         * 30 000 ms, which is 30 seconds between queue refreshes.
         */
        private val refreshIntervalMs: Long = 30_000

        override fun inflateBinding(): ViewBinding = ActivityEmergencyCallWaitingBinding.inflate(layoutInflater)

        override fun onActivityCreated() {
                val binding = this.binding as ActivityEmergencyCallWaitingBinding

                binding.appbarLayout.topAppBar.title =
                        LocalizationManager.instance.getString(R.string.emergency)

                binding.appbarLayout.topAppBar.navigationIcon = null

                // The callback uses the lateinit emergencyDialog itself, which is assigned before
                // the dialog can be shown and the callback fired.
                emergencyDialog = EmergencyDialog(this) {
                        emergencyDialog.dismiss()
                        showLoading()
                        (viewModel as EmergencyCallWaitingViewModel).cancelEmergencyCall()
                                .observe(this, UiStateObserver(this))
                }

                // Both cancel controls open the same confirmation, and updateUi makes only one of
                // them visible at a time.
                binding.txtCancel.setOnClickListener { emergencyDialog.show() }
                binding.btnCancel.setOnClickListener { emergencyDialog.show() }

                (viewModel as EmergencyCallWaitingViewModel).fetchEmergencyData()
                        .observe(this, ::updateUi)


                // Callbacks on the main looper run on the UI thread, so observe and the view
                // updates are called there.
                val handler = Handler(Looper.getMainLooper())
                this.handler = handler

                // Refreshes the queue position until the activity is destroyed
                val refreshTask = object : Runnable {
                        override fun run() {
                                (viewModel as EmergencyCallWaitingViewModel).fetchEmergencyData()
                                        .observe(this@EmergencyCallWaitingActivity, ::updateUi)

                                // The task reposts itself, so it runs at 30 s, 60 s, 90 s and so
                                // on until onDestroy removes it.
                                this@EmergencyCallWaitingActivity.handler?.postDelayed(this, refreshIntervalMs)
                        }
                }

                // The first run is delayed by a full interval because the data was already fetched
                // just above.
                handler.postDelayed(refreshTask, refreshIntervalMs)


                binding.btnJoinNow.setOnClickListener {
                        appointment?.let {
                                showLoading()

                                val appointmentId = it.id
                                val body = hashMapOf<String, Any?>("AppointmentId" to appointmentId)

                                val startCall = (viewModel as EmergencyCallWaitingViewModel).startCall(body)
                                // This observer and the next one both watch the same startCall
                                // LiveData.
                                startCall.observe(this, CallStartObserver(this))

                                // Joins only once the start-call request has answered with data
                                startCall.observe(this) { response ->
                                        if (response.data != null) {
                                                // The user comes from the stored preferences; if
                                                // none is stored, both extras are null.
                                                navigate(
                                                        "JoinEmergencyCall",
                                                        bundleOf(
                                                                "UserId" to getUserPref().getUser()?.patientId,
                                                                "City" to getUserPref().getUser()?.cityId
                                                        )
                                                )
                                        }
                                }
                        }
                }
        }


        private fun updateUi(data: EmergencyDataResponse) {
                val binding = this.binding as ActivityEmergencyCallWaitingBinding
                // The queue counter is shown as plain text.
                binding.txtPositionInQueue.text = data.queueCounter.toString()

                // Without an appointment the patient is still waiting, so the only choice is to
                // cancel.
                if (data.appointment == null) {
                        binding.btnJoinNow.visibility = View.GONE
                        binding.txtCancel.visibility = View.GONE
                        binding.btnCancel.visibility = View.VISIBLE
                } else {
                        // Only ever set here, so a later response without an appointment leaves
                        // the earlier one in place.
                        appointment = data.appointment
                        binding.btnJoinNow.visibility = View.VISIBLE
                        binding.txtCancel.visibility = View.VISIBLE
                        binding.btnCancel.visibility = View.GONE
                }
        }

        override fun initViewModel() {
                val factory = ViewModelProvider(this)
                // A ViewModelProvider scoped to this activity keeps the same view model across
                // configuration changes.
                viewModel = factory[EmergencyCallWaitingViewModel::class.java]
        }

        override fun onDestroy() {
                // A null token removes every pending callback and message, which ends the refresh
                // loop before the activity is torn down.
                handler?.removeCallbacksAndMessages(null)
                super.onDestroy()
        }

}
