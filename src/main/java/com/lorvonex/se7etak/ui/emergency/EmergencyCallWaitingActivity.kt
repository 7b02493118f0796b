/*
 * Shows the patient's place in the emergency queue and lets them cancel the request or join an
 * appointment once one is assigned. setupViews wires the toolbar, a WaitingDialog whose cancel
 * button asks the view model to cancel the call, and click listeners built as separate classes
 * that receive this activity. Queue data is fetched once during setup and then every delayMillis
 * by a main-looper Handler, with results going to EmergencyDataObserver and
 * EmergencyDataRefreshObserver. onDestroy empties the handler's queue so the repeating fetch ends
 * with the activity.
 */
package com.lorvonex.se7etak.ui.emergency

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.databinding.ActivityEmergencyCallWaitingBinding
import com.lorvonex.se7etak.model.response.EmergencyDataResponse
import com.lorvonex.se7etak.ui.dialog.WaitingDialog

class EmergencyCallWaitingActivity : BaseActivity() {
    private var handler: Handler? = null
    private val vb get() = binding as ActivityEmergencyCallWaitingBinding
    private lateinit var emergencyDialog: WaitingDialog
    private var appointment: AppointmentModel? = null
    /**
     * Used both as the first delay and as the gap between later fetches, so the first refresh
     * comes 30000 ms after setup.
     */
    private val delayMillis: Long = 30000 //30sec

    override fun inflateBinding(): ViewBinding {
        return ActivityEmergencyCallWaitingBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(
            EmergencyCallWaitingViewModel::class.java
        )
    }
    override fun setupViews() {
        val create = LocalizationManager.instance.getString(R.string.emergency)
        vb.appbarLayout.toolbar.title = create
        vb.appbarLayout.toolbar.navigationIcon = null
        // The lambda can read the lateinit emergencyDialog because it only runs on a click, after
        // this assignment has finished; it swaps this dialog for the waiting dialog while the
        // cancel request runs.
        emergencyDialog = WaitingDialog(this, btnCancel = {
            emergencyDialog.dismiss()
            showWaitingDialog()
            (viewModel as EmergencyCallWaitingViewModel).cancelEmergencyCall().observe(
                this,
                CancelCallObserver(this)
            )
        })
        vb.txtCancel.setOnClickListener(CancelAppointmentClickListener(this))
        vb.btnCancel.setOnClickListener(CancelCallClickListener(this))
        (viewModel as EmergencyCallWaitingViewModel).getEmergencyDataResponse().observe(
            this,
            EmergencyDataObserver(this)
        )
        // Poll the queue data again every delayMillis until the activity is destroyed
        handler = Handler(Looper.getMainLooper())
        // Each tick asks for a new LiveData and adds a new lifecycle-bound observer, so no earlier
        // observer is reused.
        handler?.postDelayed(object : Runnable {
            override fun run() {
                (viewModel as EmergencyCallWaitingViewModel).getEmergencyDataResponse().observe(
                    this@EmergencyCallWaitingActivity,
                    EmergencyDataRefreshObserver(this@EmergencyCallWaitingActivity)
                )
                // Rescheduling itself is what keeps the loop going; the loop stops only when its
                // callbacks are removed from the handler.
                handler?.postDelayed(this, delayMillis)
            }
        }, delayMillis)
        vb.btnJoinNow.setOnClickListener(JoinNowClickListener(this))
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, which stops the
        // self-rescheduling runnable from firing after the activity is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun showEmergencyData(it: EmergencyDataResponse) {
        vb.txtPositionInQueue.text = it.positionInQueue.toString()
        // With no appointment only btnCancel shows; once one arrives it is stored for joining and
        // the join and txtCancel controls replace it. A later null response does not clear the
        // stored appointment.
        if (it.appointment == null) {
            vb.btnJoinNow.visibility = View.GONE
            vb.txtCancel.visibility = View.GONE
            vb.btnCancel.visibility = View.VISIBLE
        } else {
            appointment = it.appointment
            vb.btnJoinNow.visibility = View.VISIBLE
            vb.txtCancel.visibility = View.VISIBLE
            vb.btnCancel.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
