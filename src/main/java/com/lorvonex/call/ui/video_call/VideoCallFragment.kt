/*
 * Runs a one-to-one video call for an appointment on the Agora RtcEngine, then takes the user
 * through ending and rating it. initUI takes the appointment and doctor from the activity-scoped
 * VideoCallViewModel, fills the header and wires the control buttons. It starts the call only when
 * camera and microphone permissions are already held; otherwise it requests them and resumes in
 * onRequestPermissionsResult. startVideoCall creates the engine, renders the local camera and
 * joins a channel named after the appointment, and rtcEventHandler attaches the remote stream when
 * another user joins. Hanging up runs EndCallDialog, then endCall, then RateCallBottomSheet, then
 * rateCall, and finally finishes the activity with RESULT_OK, while onDestroy releases the shared
 * engine.
 */
package com.lorvonex.call.ui.video_call

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lorvonex.call.databinding.FragmentVideoCallBinding
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.call.model.DoctorModel
import com.lorvonex.call.ui.video_call.dialog.EndCallDialog
import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

@AndroidEntryPoint
class VideoCallFragment : BaseFragment<VideoCallViewModel, FragmentVideoCallBinding>() {

    /**
     * Shown until initUI replaces it with the appointment's doctor; its id is also the local uid
     * given to the local video canvas and to joinChannel.
     */
    private var doctor: DoctorModel = DoctorModel(
        123456,
        "",
        "Resources/DoctorImages/image(1).jpg",
        "Specialist",
        "",
        "",
        "Orthopaedics",
        "Orthopaedics",
        false, 1.0, 1.0,
        false, false, false, false, false,
        1, 1, 1, 1, 1,
        "", "", "", "", "", 1, "", true
    )
    /**
     * Kept when the view model holds no appointment; its id names the call channel and is sent
     * with endCall and rateCall.
     */
    private var appointment: AppointmentModel =
        AppointmentModel(1, 0, null, null, null, null, null, null, null, null, null, null, null)

    override fun initUI() {
        Log.d("test888", appointment.toString())
        // The view model's appointment wins when set, and the doctor falls back to the default
        // when the appointment carries none, so the code below never sees a null doctor.
        appointment = viewModel.appointment ?: appointment
        doctor = appointment?.doctor ?: doctor

        binding.appbarLayout.topAppBar.title =
            LocalizationManager.instance.getString(R.string.bookings)
        binding.appbarLayout.topAppBar.navigationIcon = null
        binding.appbarLayout.topAppBar.apply {
            inflateMenu(R.menu.call_abb_bar_actions_menu)
            setOnMenuItemClickListener(OnMenuItemClicked())
        }
        // One dialog instance is built here and reused for every hang-up tap, with
        // EndCallDialogAction as its callback.
        val endCallDialog = EndCallDialog(requireContext(), EndCallDialogAction(this))

        // The doctor's imagePath is appended to a fixed base address; img_person shows while
        // loading and stays if the load fails.
        Glide.getRetriever(contextForGlide).get(this).load("https://media.clinic.example/${doctor.imagePath}")
            .placeholder(R.drawable.img_person).into(binding.civDoctor)

        // A null name leaves just the localized abbreviation followed by a space.
        binding.tvDoctorName.text =
            LocalizationManager.instance.getString(R.string.doctor_abbreviation) + " " + (doctor.name ?: "")

        // A null part becomes empty, so a null title with speciality "Orthopaedics" gives "
        // Orthopaedics" with a leading space.
        binding.tvDrTitleSpeciality.text = "${doctor.title ?: ""} ${doctor.specialityName ?: ""}"

        binding.btnMuteUnMute.setOnClickListener(MuteActionClick())
        binding.btnVideoOnOff.setOnClickListener(VideoActionClick())
        binding.btnRotateCamera.setOnClickListener(RotateActionClick())
        binding.btnChat.setOnClickListener(ChatActionClick())
        binding.btnHangUp.setOnClickListener(HangUpActionClick(endCallDialog))

        // When a permission is missing, hasCallPermissions has already requested it, and the call
        // starts from onRequestPermissionsResult instead.
        if (hasCallPermissions()) {
            startVideoCall()
        }

        // The flag is set on the hosting activity's window, and nothing in this class clears it.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initViewModel() {
        // Scoped to the activity, so this fragment shares the same VideoCallViewModel instance,
        // and its appointment, with the activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity())[VideoCallViewModel::class.java]
    }

    override fun createBinding() =
        FragmentVideoCallBinding.inflate(layoutInflater)

    /**
     * Null until startVideoCall runs and again after onDestroy; every use goes through a safe
     * call, so the button handlers do nothing without an engine.
     */
    private var engine: RtcEngine? = null

    /**
     * Both start true, so the first tap on each button mutes that stream.
     */
    private var isMicOn: Boolean = true
    private var isCameraOn: Boolean = true
    /**
     * Requests any missing permissions in one request with PermissionRequestId as a side effect,
     * and returns true only when both were already granted. Example: camera granted and audio not
     * means it requests RECORD_AUDIO alone and returns false.
     */
    fun hasCallPermissions(): Boolean {
        val permissionAudio =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        val permissionCamera =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val permissionsRequired = mutableListOf<String>()

        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.CAMERA)
        }
        if (permissionAudio != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.RECORD_AUDIO)
        }
        return if (permissionsRequired.isNotEmpty()) {
            requestPermissions(permissionsRequired.toTypedArray(), PermissionRequestId)
            false
        } else {
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        engine?.apply {
            leaveChannel()
        }
        // The static destroy releases the engine made in startVideoCall; nulling the field keeps
        // later handler taps from reaching it.
        RtcEngine.destroy()
        engine = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(TAG, "Permission callback called-------")
        when (requestCode) {
            PermissionRequestId -> {
                Log.d("Test permission", "Permission callback")
                val perms = HashMap<String, Int>()

                perms[Manifest.permission.RECORD_AUDIO]
                perms[Manifest.permission.CAMERA]

                // An empty grantResults does nothing, so the call stays unstarted.
                if (grantResults.isNotEmpty()) {
                    // Only the permissions that were requested land in the map, so its size is 1
                    // or 2 depending on how many hasCallPermissions found missing.
                    for (i in permissions.indices) {
                        perms[permissions[i]] = grantResults[i]
                    }
                    // If only CAMERA was requested and granted, the size is 1 and the call starts.
                    // If both were requested but only one was granted, the size is 2 and control
                    // falls to the else branch.
                    if (perms.size == 2 && perms[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED &&
                        perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                    ) {

                        startVideoCall()
                    } else if (perms.size == 1 && perms[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED) {
                        startVideoCall()
                    } else if (perms.size == 1 && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED) {
                        startVideoCall()
                    } else {
                        // When no rationale is due for either permission, the user is told to
                        // change settings and the activity closes. Otherwise a dialog explains the
                        // denial, and either button closes the activity.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)
                        ) {
                            showMessage(
                                LocalizationManager.instance.getString(R.string.change_permissions_from_settings)
                            )
                            activity?.finish()
                        } else{
                            val message = LocalizationManager.instance.getString(R.string.permissions_denied_msg)
                            val dialogClickListener = DialogInterface.OnClickListener { _, _ ->
                                activity?.finish()
                            }
                            AlertDialog.Builder(activity)
                                .setMessage(message)
                                .setPositiveButton(
                                    LocalizationManager.instance.getString(R.string.ok),
                                    dialogClickListener
                                )
                                .setNegativeButton(
                                    LocalizationManager.instance.getString(R.string.cancel),
                                    dialogClickListener
                                )
                                .create()
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The engine delivers these callbacks off the main thread, so view work is posted with
     * runOnUiThread; when the activity is null, the event is dropped.
     */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            activity?.runOnUiThread {
                setupRemoteVideoStream(uid)
            }
        }

        // Any remote user going offline shows the doctor-left alert; the engine stays in the
        // channel.
        override fun onUserOffline(uid: Int, reason: Int) {
            activity?.runOnUiThread {
                showAlert(LocalizationManager.instance.getString(R.string.doctor_left))
            }
        }
    }


    fun startVideoCall() {
        // Any failure to create the engine is rethrown as a RuntimeException carrying the stack
        // trace, so the app crashes instead of running without an engine.
        try {
            engine = RtcEngine.create(
                activity?.baseContext,
                getString(R.string.agora_app_id),
                rtcEventHandler
            )
        } catch (e: Exception) {
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }
        engine?.enableVideo()
        engine?.enableLocalVideo(true)

        // The local preview goes into cvLocalVideo, and setZOrderMediaOverlay draws it above the
        // remote view.
        val surfaceV = RtcEngine.CreateRendererView(activity?.baseContext)
        surfaceV.setZOrderMediaOverlay(true)
        binding.cvLocalVideo.addView(surfaceV)

        engine?.setupLocalVideo(VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_FIT, doctor.id))
        // Joins with a null token. The channel name is the appointment id plus "Room", so id 42
        // gives "42Room", and the uid matches the local canvas.
        engine?.joinChannel(null, "${appointment.id}Room", "Extra Optional Data", doctor.id)

    }


    private fun setupRemoteVideoStream(uid: Int) {
        // Only the first remote user gets a view; later joins skip this block but still reveal the
        // chat button.
        if (binding.clRemoteVideoContainer.childCount < 1) {
            val surfaceV = RtcEngine.CreateRendererView(activity?.baseContext)
            binding.clRemoteVideoContainer.addView(surfaceV)
            engine?.setupRemoteVideo(
                VideoCanvas(
                    surfaceV,
                    VideoCanvas.RENDER_MODE_FIT,
                    uid
                )
            )
            binding.clRemoteVideoContainer.visibility = View.VISIBLE
            // The waiting placeholder is swapped for the remote video once a stream is attached.
            binding.clWaitingDoctorContainer.visibility = View.GONE
        }

        with(binding.btnChat) {
            visibility = View.VISIBLE
        }
    }

    private fun openRateCallBottomSheet() {
        // Hosted in childFragmentManager, so the sheet is tied to this fragment; RateCallAction
        // receives its feedback and rating.
        val rateCallBottomSheet = RateCallBottomSheet(RateCallAction(this))
        rateCallBottomSheet.show(childFragmentManager, null)
    }

    private inner class OnMenuItemClicked : Toolbar.OnMenuItemClickListener {
        /**
         * Returns false for every item, so menu clicks are reported as not handled.
         */
        override fun onMenuItemClick(item: MenuItem?): Boolean = false
    }

    private inner class MuteActionClick : View.OnClickListener {
        constructor()

        override fun onClick(view: View) {
            isMicOn = !isMicOn
            // The engine call takes a muted flag, so it gets the inverse of isMicOn; the icon then
            // follows the new state.
            engine?.muteLocalAudioStream(!isMicOn)
            binding.btnMuteUnMute.apply {
                setImageResource(
                    when {
                        isMicOn -> R.drawable.ic_mic_icon
                        else -> R.drawable.ic_mic_off_icon
                    }
                )
            }
        }
    }

    private inner class VideoActionClick : View.OnClickListener {
        constructor()

        override fun onClick(view: View) {
            isCameraOn = !isCameraOn
            // Same inversion as the mic: turning the camera off mutes the local video stream sent
            // to the channel.
            engine?.muteLocalVideoStream(!isCameraOn)
            binding.btnVideoOnOff.apply {
                setImageResource(
                    when {
                        isCameraOn -> R.drawable.ic_video_icon
                        else -> R.drawable.ic_video_off_icon
                    }
                )
            }
        }
    }

    private inner class RotateActionClick : View.OnClickListener {
        constructor()

        override fun onClick(view: View) {

            // Switches between the front and back cameras; before the call starts, the engine is
            // null and nothing happens.
            engine?.switchCamera()
        }
    }

    private inner class ChatActionClick : View.OnClickListener {
        constructor()

        override fun onClick(view: View) {

        }
    }

    private inner class HangUpActionClick : View.OnClickListener {
        private val endCallDialog: EndCallDialog

        constructor(endCallDialog: EndCallDialog) {
            this.endCallDialog = endCallDialog
        }

        override fun onClick(view: View) {
            // Only shows the dialog; the call ends when the dialog invokes EndCallDialogAction.
            endCallDialog.show()
        }
    }

    // Returns RESULT_OK to the hosting activity and closes it
    private inner class OnCallRatedAction : () -> Unit {
        private val fragment: VideoCallFragment

        constructor(fragment: VideoCallFragment) : super() {
            this.fragment = fragment
        }

        override fun invoke() {

            // The empty Intent carries no extras, so only the result code reaches the caller.
            val data = Intent()
            fragment.activity?.setResult(Activity.RESULT_OK, data)
            fragment.activity?.finish()

        }

    }

    private inner class EndCallDialogAction : () -> Unit {
        private val fragment: VideoCallFragment
        constructor(fragment: VideoCallFragment) {
            this.fragment = fragment
        }

        override fun invoke() {
            fragment.apply {
                // Loading shows before endCall. Each value the returned LiveData emits opens the
                // rating sheet, observed with the fragment as lifecycle owner.
                showLoading()
                viewModel.endCall(appointment.id).observe(this, Observer {
                    openRateCallBottomSheet()
                })
            }
        }

    }

    private inner class RateCallAction : (String, Int) -> Unit {
        private val fragment: VideoCallFragment
        constructor(fragment: VideoCallFragment) {
            this.fragment = fragment
        }

        override fun invoke(feedback: String, rating: Int) {
            fragment.apply {
                showLoading()
                // The activity finishes only after rateCall's LiveData emits, but the analytics
                // event below is logged at once. Example: rating 4 logs AddReviewAction with
                // ReviewGrade 4.
                viewModel.rateCall(appointment.id, rating, feedback).observe(this, Observer {
                    OnCallRatedAction(this)()
                })
                logEvent("AddReviewAction", bundleOf("ReviewGrade" to rating))
            }
        }

    }
    companion object {

        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult; other request
         * codes are ignored there.
         */
        const val PermissionRequestId = 1

    }


}
