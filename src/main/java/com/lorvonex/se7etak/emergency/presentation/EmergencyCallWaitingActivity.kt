/*
 * Shows a waiting screen for an emergency call, where the user sees a queue value and can start
 * the call or cancel. onStart builds the bound views, loads data through the view model and starts
 * a main-thread poll. That poll re-observes the queue response every 30 seconds and feeds each
 * result to updateUi. updateUi stores the returned appointment, and both onStartCall and the
 * cancel dialog read it. Cancelling or starting a call stops the poll. VideoCallFragment's static
 * remoteUid, requestId and isWaiting act as shared call state: cancelling resets them, and
 * applyCallState reads them to hide the cancel controls.
 */
package com.lorvonex.se7etak.emergency.presentation

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import emergency.callwaiting.HiltBaseActivity
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.response.CancelAppointmentResponse
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment
import com.lorvonex.se7etak.model.response.EmergencyDataResponse
import app.common.LocalizationManager
import app.common.RtcEngineHolder
import app.ui.binding2.DialogButtonsBinding
import app.ui.dialog2.EmergencyDialog
import app.ui.include.TopAppBarBinding
import io.agora.rtc.RtcEngine
import java.util.HashMap

class EmergencyCallWaitingActivity :
    HiltBaseActivity<DialogButtonsBinding, EmergencyCallWaitingViewModel>() {

    /**
     * Built in onStart and not before it, so it must not be used earlier. Its callback refers back
     * to this field to dismiss itself.
     */
    lateinit var emergencyDialog: EmergencyDialog
    /**
     * Null until a queue response carries an appointment. The cancel path and the start-call path
     * both depend on it.
     */
    private var appointment: AppointmentModel? = null

    private val pollIntervalMs = 30_000L // 30 seconds
    private var handler: android.os.Handler? = null

    // Re-attaches the queue observer and schedules itself again
    private val pollRunnable = object : Runnable {
        override fun run() {
            // Each tick passes a new Observer instance to observe, so it attaches again instead of
            // replacing the earlier observer.
            viewModel.getEmergencyDataResponse().observe(this@EmergencyCallWaitingActivity, Observer(this@EmergencyCallWaitingActivity::updateUi))
            handler?.postDelayed(this, pollIntervalMs)
        }
    }

    override fun createViewModel() {
        viewModel = ViewModelProvider(this).get(EmergencyCallWaitingViewModel::class.java)
    }

    override fun afterViewCreated() {
    }

    override fun createBinding(): DialogButtonsBinding {
        val inflater = layoutInflater
        val root = inflater.inflate(R.layout.activity_emergency_call_waiting, null, false)
        // Holds the ID of the lookup that is about to run, so a failure can report the first view
        // that is absent. For example, if btn_cancel is not found, missingId is still
        // R.id.btn_cancel when the lookups stop.
        var missingId = R.id.appbar_layout
        val appbarLayout = ViewBindings.findChildViewById<View>(root, R.id.appbar_layout)
        if (appbarLayout != null) {
            val includedTitle = TopAppBarBinding.bind(appbarLayout)
            missingId = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<Button>(root, R.id.btn_cancel)
            if (btnCancel != null) {
                missingId = R.id.btn_join_now
                val btnJoinNow = ViewBindings.findChildViewById<Button>(root, R.id.btn_join_now)
                if (btnJoinNow != null) {
                    missingId = R.id.txt_cancel
                    val txtCancel = ViewBindings.findChildViewById<TextView>(root, R.id.txt_cancel)
                    if (txtCancel != null) {
                        missingId = R.id.txt_position_in_queue
                        val txtPositionInQueue =
                            ViewBindings.findChildViewById<TextView>(root, R.id.txt_position_in_queue)
                        if (txtPositionInQueue != null) {
                            return DialogButtonsBinding(
                                root as LinearLayout,
                                includedTitle,
                                btnCancel,
                                btnJoinNow,
                                txtCancel,
                                txtPositionInQueue,
                            )
                        }
                    }
                }
            }
        }
        // The lookups only reach this point when one of them has returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()

        // The callback picks one of two cancel requests. With a known appointment it cancels that
        // appointment by ID; otherwise it cancels the pending emergency call.
        emergencyDialog = EmergencyDialog(this, {
            if (appointment != null) {
                val appointmentId = appointment!!.appointmentId
                emergencyDialog.dismiss()
                showLoading()
                val request: HashMap<String, Int> = HashMap()
                request["appointmentId"] = appointmentId
                // The observer runs on any value the view model posts, and the lambda never reads
                // its contents.
                MutableLiveData<BaseResponse<CancelAppointmentResponse>>().also { viewModel.cancelAppointment(request, it) }.observe(this) {
                    handler?.removeCallbacks(pollRunnable)
                    // Puts the shared call fields back to the idle values that applyCallState
                    // checks for. They must be reset before finish so the next screen sees no
                    // active call.
                    VideoCallFragment.remoteUid = 0
                    VideoCallFragment.requestId = 0
                    VideoCallFragment.isWaiting = true
                    // Stops media and leaves the channel before the engine is destroyed. The
                    // holder is then cleared so that no code uses the destroyed instance.
                    RtcEngineHolder.engine?.disableVideo()
                    RtcEngineHolder.engine?.disableAudio()
                    RtcEngineHolder.engine?.leaveChannel()
                    RtcEngine.destroy()
                    RtcEngineHolder.engine = null
                    hideLoading()
                    finish()
                }
            } else {
                emergencyDialog.dismiss()
                showLoading()
                // Unlike the appointment branch, this path leaves RtcEngineHolder as it is.
                MutableLiveData<BaseResponse<SuccessResponse>>().also { viewModel.cancelEmergencyCall(it) }
                    .observe(this@EmergencyCallWaitingActivity) {
                        handler?.removeCallbacks(pollRunnable)
                        VideoCallFragment.remoteUid = 0
                        VideoCallFragment.requestId = 0
                        VideoCallFragment.isWaiting = true
                        hideLoading()
                        finish()
                    }
            }
        })

        // These views stay hidden until updateUi decides which controls fit the response.
        binding.negativeButton.visibility = View.INVISIBLE
        binding.positiveButton.visibility = View.INVISIBLE
        binding.messageText.visibility = View.INVISIBLE
        binding.titleText.visibility = View.INVISIBLE
        binding.includedTitle.toolbar.title =
            LocalizationManager.instance.getString(R.string.emergency)
        binding.includedTitle.toolbar.navigationIcon = null

        binding.messageText.setOnClickListener { emergencyDialog.show() }
        binding.positiveButton.setOnClickListener { emergencyDialog.show() }
        binding.negativeButton.setOnClickListener { onStartCall() }

        // updateUi hides this loading indicator when the first queue response arrives. If the
        // request fails instead, onError hides it.
        showLoading()
        viewModel.loadCityName()

        viewModel.getEmergencyDataResponse().observe(
            this, Observer(this::updateUi)
        )

        // onStart can run again after onStop. Removing the runnable from the earlier handler first
        // keeps only one poll loop pending.
        handler?.removeCallbacks(pollRunnable)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(pollRunnable, pollIntervalMs)
    }

    fun onStartCall() {
        // Without a stored appointment the tap does nothing.
        val appointmentId = (appointment ?: return).appointmentId
        showLoading()
        val startCallResponseLiveData = MutableLiveData<BaseResponse<StartCallResponse>>()
        // The key here is "AppointmentId", while the cancel request uses "appointmentId".
        viewModel.startCall(hashMapOf("AppointmentId" to appointmentId), startCallResponseLiveData)
        startCallResponseLiveData.observe(this) { response ->
            val startCallResponse = response.data
            hideLoading()
            if (startCallResponse != null) {
                if (startCallResponse.callStarted) {
                    if (appointment != null) {
                        val videoChatModel = appointment!!.toVideoChatModel()
                        val videoCallActivityIntent =
                            Intent(this, VideoCallActivity::class.java)
                        videoCallActivityIntent.putExtra("current_appointment", videoChatModel)
                        startActivity(videoCallActivityIntent)
                    }
                }
                // Polling stops whenever the response carries data, even when callStarted is
                // false.
                handler?.removeCallbacks(pollRunnable)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        android.util.Log.d("TAG", "onResume: ${VideoCallFragment.remoteUid}, ${VideoCallFragment.requestId}, ${VideoCallFragment.isWaiting}")
        applyCallState()
    }

    private fun applyCallState() {
        // The call counts as idle only when remoteUid is 0, requestId is 0 and isWaiting is true.
        // Any other mix hides the cancel views.
        if (!(VideoCallFragment.remoteUid == 0 && VideoCallFragment.requestId == 0 && VideoCallFragment.isWaiting == true)) {
            binding.messageText.visibility = View.GONE
            binding.positiveButton.visibility = View.GONE
        }
    }

    private fun updateUi(response: EmergencyDataResponse?) {
        binding.titleText.visibility = View.VISIBLE
        // When the response is null, the safe call yields null, and toString turns it into the
        // text "null".
        binding.titleText.text =
            response?.queueCounter.toString()
        // With no appointment, only positiveButton stays visible. With one, negativeButton and
        // messageText take its place.
        if (response?.appointment == null) {
            binding.negativeButton.visibility = View.GONE
            binding.messageText.visibility = View.GONE
            binding.positiveButton.visibility = View.VISIBLE
        } else {
            // Later responses without an appointment do not clear the stored one.
            appointment = response.appointment
            binding.negativeButton.visibility = View.VISIBLE
            binding.messageText.visibility = View.VISIBLE
            binding.positiveButton.visibility = View.GONE
        }
        hideLoading()
        // Runs after the visibility choice so that an active call can override it.
        applyCallState()
    }

    // A failed request (queue, start call, cancel) hides the loading, so the screen stays usable.
    override fun onError(response: ErrorResponse?) {
        hideLoading()
    }

    override fun onDestroy() {
        // Passing a null token removes every pending post, including the poll, so it cannot run
        // after the activity is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
