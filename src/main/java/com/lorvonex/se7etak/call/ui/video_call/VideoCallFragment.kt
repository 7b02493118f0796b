/*
 * Runs a one-to-one video call with a doctor. initViews fills the doctor header, creates a
 * notification channel and wires the call buttons. Once camera and microphone permissions are
 * held, it creates the shared RTC engine and joins a channel named from the request id. Engine
 * callbacks post their work to the activity's UI thread. A remote join leads to setupRemoteVideo,
 * which attaches the remote surface once and posts an ongoing-call notification, asking for
 * POST_NOTIFICATIONS first on API 33+. Call state lives in companion fields that outlive any one
 * fragment instance: a nonzero remoteUid makes initViews rebuild remote video and mute state, and
 * resetCallState returns the fields to their defaults when the remote user leaves or the call
 * ends.
 */
package com.lorvonex.se7etak.call.ui.video_call

import app.common.LocalizationManager
import app.common.RtcEngineHolder
import app.common.RtcEventHandler
import app.ui.binding2.ProfileCardBinding4 as FragmentVideoCallBinding
import app.clicks.ClickDispatcher
import app.click.ViewClickListener
import app.ui.DialogClickListener
import ui.dialog.EndCallDialog
import ui.dialog.FeedbackSubmittedDialog
import app.ui.include.TopAppBarBinding
import rate.call.RateCallBottomSheet
import video.call.BackPressedHandler
import video.call.DialogClickListener as ShowDialogClickListener
import video.call.SwitchCameraListener
import video.call.VideoCallBaseFragment
import video.call.VideoToggleRunnable

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.lorvonex.core.model.DoctorModel
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.ApplicationClass
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.presentaion.HostActivity
import com.google.android.material.card.MaterialCardView

import de.hdodenhof.circleimageview.CircleImageView

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

/**
 * inflateBinding and initViewModel are the base-class hooks that supply the binding and view
 * model. Everything else that must survive a new instance of this fragment is kept in the
 * companion.
 */
class VideoCallFragment : VideoCallBaseFragment<FragmentVideoCallBinding, VideoCallViewModel>() {

    /**
     * Companion fields are shared by every instance in the process, so a fragment created mid-call
     * reads the state its predecessor left.
     */
    companion object {
        @JvmStatic
        var remoteUid: Int = 0

        @JvmStatic
        var requestId: Int = 0

        /**
         * Cleared by setupRemoteVideo as soon as a remote user is handled, and set again by
         * resetCallState.
         */
        var isWaiting = true
        @JvmField
        var isRemoteVideoOn = false
        @JvmField
        var isLocalAudioOn = true
        /**
         * NEW_TASK with CLEAR_TOP brings an existing HostActivity forward and drops the activities
         * above it, passing routeId 4; the activity hosting the call is then finished.
         */
        fun returnToHost(videoCallFragment: VideoCallFragment) {
            val intent = Intent(videoCallFragment.requireContext(), HostActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("routeId", 4)
            videoCallFragment.startActivity(intent)
            videoCallFragment.requireActivity().finish()
        }

        /**
         * Assigns the fragment's notificationManager, which is what the later isInitialized checks
         * detect. A notification is posted only when none with notificationId is active, so
         * repeated calls from setupRemoteVideo and the permission callback never stack duplicates.
         */
        fun showOngoingCallNotification(fragment: VideoCallFragment) {
            fragment.notificationManager =
                fragment.requireContext().getSystemService(NotificationManager::class.java)

            val activeNotifications: Array<StatusBarNotification> =
                fragment.notificationManager.activeNotifications

            val foundNotification =
                activeNotifications.find { it.id == fragment.notificationId }?.id

            if (foundNotification == null) {
                Log.d("TAG", "setupRemoteVideo: create notification")

                val title = fragment.resources.getString(R.string.call_is_ongoing)
                val message = fragment.resources.getString(R.string.you_are_in_a_call_with_the_doctor)
                val requireContext = fragment.requireContext()
                // Tapping fires ACTION_VIEW on this URI. The request code is notificationId;
                // UPDATE_CURRENT refreshes a matching existing PendingIntent, and IMMUTABLE is
                // required on API 31 and above.
                val returnIntent = PendingIntent.getActivity(
                    requireContext,
                    fragment.notificationId,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("lcpatient://open/emergency")
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Ongoing with auto-cancel off, so the user cannot swipe it away; it stays until
                // cancelAll runs on remote leave or end of call.
                var builder = NotificationCompat.Builder(
                    requireContext,
                    "4",
                )
                    .setSmallIcon(R.drawable.logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(returnIntent)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

                fragment.notificationManager.notify(fragment.notificationId, builder.build())
            }
        }


        /**
         * Touches binding, so it must run while the view exists and on the UI thread; both callers
         * post it there.
         */
        fun resetCallState(fragment: VideoCallFragment) {
            remoteUid = 0
            requestId = 0
            isWaiting = true
            fragment.binding.bodyLayout.visibility = View.GONE
            isLocalAudioOn = true
            isRemoteVideoOn = false

        }
    }


    /**
     * Runs only once permissions are held, from initViews or from the permission result. Each run
     * creates a new engine and replaces RtcEngineHolder.engine, then sets up local video and joins
     * the channel.
     */
    fun initAgoraEngineAndJoinChannel() {

        videoChatModel.requestId?.let { requestId = it }

        val applicationContext: Context? = ApplicationClass.getAppContext()
        // currentDoctor is lateinit and set in initViews; if the doctor was null there, this
        // access throws. A null id gives uid 0, which Agora treats as a request to assign a uid.
        val uid = currentDoctor.id ?: 0
        // A null requestId becomes the text "null". For example, request 42 gives the channel
        // "42Room", and only users joining that exact name share media.
        val reqId = videoChatModel.requestId.toString()
        // Stores the uid before setupRemoteVideo reads it, with both steps on the UI thread.
        val onUserJoined: (Int, Int) -> Unit = { uid: Int, elapsed: Int ->
            Log.d("ttt", "onUserJoined: $uid")
            activity?.runOnUiThread { remoteUid = uid; setupRemoteVideo() }
        }
        // The reset is posted to the UI thread, but the notification cancel below runs at once on
        // the callback's own thread.
        val onUserOffline: (Int, Int) -> Unit = { uid: Int, elapsed: Int ->
            Log.d("ttt", "onUserOffline: clear notification")
            activity?.runOnUiThread { resetCallState(this) }
            // The notification manager is only set once the ongoing-call notification was shown
            if (::notificationManager.isInitialized) {
                notificationManager.cancelAll()
            }
        }
        // Places the local preview inside cardView; it is called directly, not passed to the
        // engine.
        val onSurfaceViewCreated: (SurfaceView) -> Unit = { surface: SurfaceView ->
            activity?.runOnUiThread { binding.cardView.addView(surface) }
        }
        // bodyLayout is shown while the remote side's video is disabled and hidden once it is
        // enabled.
        val onRemoteVideoEnabled: (Int, Boolean) -> Unit = { uid: Int, enabled: Boolean ->
            activity?.runOnUiThread { binding.bodyLayout.visibility = if (enabled) View.GONE else View.VISIBLE }
        }
        // A failed create is rethrown with its stack trace, so the app stops instead of running
        // with no engine.
        try {
            RtcEngineHolder.engine = RtcEngine.create(
                applicationContext,
                "YOUR_AGORA_APP_ID",
                RtcEventHandler(
                    onUserJoined,
                    onUserOffline,
                    onRemoteVideoEnabled,
                )
            )
        } catch (e: java.lang.Exception) {
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }
        // The video module is on, but local capture is switched off, so each call starts with the
        // local camera off until it is toggled.
        RtcEngineHolder.engine?.enableVideo()

        RtcEngineHolder.engine?.enableLocalVideo(false)

        // Media-overlay z-order lets the local preview surface draw above the remote video
        // surface.
        val view = RtcEngine.CreateRendererView(applicationContext)
        view.setZOrderMediaOverlay(true)
        onSurfaceViewCreated(view)
        RtcEngineHolder.engine?.setupLocalVideo(
            VideoCanvas(
                view,
                VideoCanvas.RENDER_MODE_FIT,
                uid
            )
        )

        // Live-broadcast profile with the broadcaster role, so this client both publishes and
        // receives.
        RtcEngineHolder.engine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        RtcEngineHolder.engine?.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER)

        // Join the channel without a token.
        RtcEngineHolder.engine?.joinChannel(
            null,
            reqId + "Room",
            "Extra Optional Data",
            uid
        )
    }

    /**
     * isWaiting is cleared even when the method returns early.
     */
    fun setupRemoteVideo() {
        isWaiting = false

        val headerLayout = binding.headerLayout
        // A child in headerLayout means the remote surface is already attached, so repeated join
        // events or a restore in initViews never stack surfaces.
        if (headerLayout.childCount >= 1) {
            return
        }
        val applicationContext: Context? = ApplicationClass.getAppContext()
        val uid = remoteUid
        // Shows the remote area and hides the footer, then makes sure the ongoing-call
        // notification can be posted.
        val onSurfaceViewCreated = { surface: SurfaceView ->
            headerLayout.addView(surface)
            headerLayout.visibility = View.VISIBLE
            val binding = binding
            binding.footerLayout.visibility = View.GONE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val onPermissionGranted = {
                    showOngoingCallNotification(this)
                }
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    onPermissionGranted()
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                showOngoingCallNotification(this)
            }
        }
        // The surface is attached to the layout first, then bound to the engine for remoteUid.
        val view = RtcEngine.CreateRendererView(applicationContext)
        onSurfaceViewCreated(view)
        RtcEngineHolder.engine?.setupRemoteVideo(
            VideoCanvas(
                view,
                VideoCanvas.RENDER_MODE_FIT, uid
            )
        )
    }

    /**
     * Inflates with no parent, then checks each required child in turn. id is updated before each
     * lookup, so the first missing view ends the run block and the exception names that view.
     */
    override fun inflateBinding(): FragmentVideoCallBinding {
        val view = layoutInflater.inflate(R.layout.fragment_video_call, null, false)
        var id = R.id.appbar_layout
        // Stops at the first required child view that is missing
        run {
            val appbarLayout = ViewBindings.findChildViewById<View>(view, R.id.appbar_layout) ?: return@run
            val appBarBinding = TopAppBarBinding.bind(appbarLayout)
            id = R.id.btn_hang_up
            val btnHangUp = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_hang_up)
                ?: return@run
            id = R.id.btn_mute_un_mute
            val btnMuteUnMute = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_mute_un_mute)
                ?: return@run
            id = R.id.btn_rotate_camera
            val btnRotateCamera = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_rotate_camera)
                ?: return@run
            id = R.id.btn_video_on_off
            val btnVideoOnOff = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_video_on_off)
                ?: return@run
            id = R.id.civ_doctor
            val civDoctor = ViewBindings.findChildViewById<CircleImageView>(view, R.id.civ_doctor)
                ?: return@run
            id = R.id.cl_call_actions
            val clCallActions = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cl_call_actions)
                ?: return@run
            id = R.id.cl_remote_video_container
            val clRemoteVideoContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_remote_video_container)
                    ?: return@run
            id = R.id.cl_remote_video_dimmed_view
            val clRemoteVideoDimmedView =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_remote_video_dimmed_view)
                    ?: return@run
            id = R.id.cl_waiting_doctor_container
            val clWaitingDoctorContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_waiting_doctor_container)
                    ?: return@run
            id = R.id.cv_local_video
            val cvLocalVideo = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_local_video)
                ?: return@run
            id = R.id.tv_doctor_name
            val tvDoctorName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_doctor_name)
                ?: return@run
            id = R.id.tv_dr_title_speciality
            val tvDrTitleSpeciality = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dr_title_speciality)
                ?: return@run
            id = R.id.tv_waiting_msg
            val tvWaitingMsg = ViewBindings.findChildViewById<TextView>(view, R.id.tv_waiting_msg)
                ?: return@run
            id = R.id.v_divider
            val vDivider = ViewBindings.findChildViewById<View>(view, R.id.v_divider) ?: return@run
            // The root must be a ConstraintLayout or this cast throws.
            return FragmentVideoCallBinding(
                view as ConstraintLayout, appBarBinding, btnHangUp,
                btnMuteUnMute, btnRotateCamera, btnVideoOnOff, civDoctor, clCallActions,
                clRemoteVideoContainer, clRemoteVideoDimmedView, clWaitingDoctorContainer, cvLocalVideo,
                tvDoctorName, tvDrTitleSpeciality, tvWaitingMsg, vDivider
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Request code 1 matches checkPermissions. An empty grantResults, as when the prompt is
     * dismissed, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            val permissionResult: MutableMap<String, Int> =
                HashMap()
            permissionResult[Manifest.permission.RECORD_AUDIO]
            permissionResult[Manifest.permission.CAMERA]
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    // The map holds only the permissions returned, so its size equals how many
                    // were asked for.
                    permissionResult[permissions[i]] = grantResults[i]
                }
                // Passes when both were requested and both granted, or when one was requested and
                // granted. For example, if the camera was already held, only RECORD_AUDIO is
                // asked; size 1 and granted means the call joins.
                if (!(permissionResult.size == 2
                            && permissionResult[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED
                            && permissionResult[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                            || permissionResult.size == 1 &&
                            (permissionResult[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_GRANTED ||
                                    permissionResult[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED))
                ) {
                    // If a rationale may be shown for either permission, a dialog explains the
                    // denial. Otherwise the user is sent to settings and the activity closes.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.RECORD_AUDIO
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        )
                    ) {

                        // The same listener handles both dialog buttons.
                        val dialogClickListener = DialogClickListener(this)

                        val agreeBtnText = LocalizationManager.instance.getString(R.string.ok)
                        val disagreeBtnText = LocalizationManager.instance.getString(R.string.cancel)

                        val message = LocalizationManager.instance.getString(R.string.permissions_denied_msg)
                        AlertDialog.Builder(getActivity())
                            .setMessage(message)
                            .setPositiveButton(
                                agreeBtnText,
                                dialogClickListener
                            )
                            .setNegativeButton(
                                disagreeBtnText,
                                dialogClickListener
                            )
                            .create().show()
                    } else {
                        showMessage(
                            LocalizationManager.instance.getString(R.string.change_permissions_from_settings)
                        )
                        activity?.finish()
                    }
                    // Leaves without starting the engine.
                    return
                }
                initAgoraEngineAndJoinChannel()
            }
        }
    }

    /**
     * Scoped to the activity, so videoChat is shared with the host activity and survives a new
     * fragment instance.
     */
    override fun initViewModel() {
        val activity = requireActivity()
        viewModel = (
            ViewModelProvider(activity).get(
                VideoCallViewModel::class.java
            )
        )
    }

    /**
     * Registered as a property initializer, so registration happens during construction, as the
     * Activity Result API requires. A denial posts nothing.
     */
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) showOngoingCallNotification(this)
    }

    /**
     * Set in initViews from the view model; if videoChat is null it stays unset and the first
     * access throws.
     */
    lateinit var videoChatModel: VideoChatModel
    lateinit var currentDoctor: DoctorModel

    /**
     * Assigned only by showOngoingCallNotification, so the isInitialized checks tell whether that
     * notification was ever posted.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * Serves both as the notification id and as the PendingIntent request code.
     */
    val notificationId: Int = 1

    /**
     * currentDoctor must be set before the header, the end-call logging and the engine uid use it,
     * which is why the model is read first.
     */
    override fun initViews() {

        (getViewModel() as VideoCallViewModel).videoChat?.let {
            videoChatModel = it
        }

        videoChatModel.doctor?.let{
            currentDoctor = it
        }

        val channelId = getString(R.string.channel_id)
        val channelName = getString(R.string.channelname)
        val context = requireContext()

        // Notification channels exist only from API 26. Creating one with an existing id updates
        // only its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)

            mChannel.setShowBadge(false)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.description = context.getString(R.string.description)

            // This local shadows the property, so the property stays unset here.
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)

            notificationManager.createNotificationChannel(mChannel)

        }
        val binding = binding
        binding.includedBinding.toolbar.title =
            LocalizationManager.instance.getString(R.string.emergency)

        binding.includedBinding.toolbar.navigationIcon = null
        binding.includedBinding.toolbar.inflateMenu(R.menu.call_abb_bar_actions_menu)
        // Returns true for every item, consuming the click.
        binding.includedBinding.toolbar.setOnMenuItemClickListener {
            // The EMR screen opens over the call, within this app only.
            if (it.itemId == R.id.action_emr) activity?.let { host -> host.startActivity(Intent("com.lorvonex.se7etak.emr.ui.myemr.open").setPackage(host.packageName)) }
            true
        }


        // The block handed to EndCallDialog does nothing when requestId is null. The observer is
        // bound to this fragment's lifecycle, and only a response with data tears the call down;
        // one with no data leaves it running.
        val endCallDialog = EndCallDialog(requireContext()) {
            // end call
            videoChatModel.requestId?.let {
                (getViewModel() as VideoCallViewModel).endCall(it)
                    .observe(this) { response ->
                        if (response.data != null) {
                            // Media stops, the channel is left and the engine destroyed. The
                            // holder is then nulled, so later engine?. calls do nothing and the
                            // next call builds a fresh engine.
                            RtcEngineHolder.engine?.disableVideo()
                            RtcEngineHolder.engine?.disableAudio()
                            RtcEngineHolder.engine?.leaveChannel()
                            RtcEngine.destroy()
                            RtcEngineHolder.engine = null
                            logEvent(
                                "end_call_action",
                                bundleOf(
                                    "CategoryType" to "${currentDoctor.title} ${currentDoctor.specialityName}",
                                    "ServiceType" to currentDoctor.name
                                )
                            )
                            hideLoading()
                            // The first block submits the rating, using requestId as the
                            // appointment id, and returns home after the success dialog. The
                            // second block returns home directly.
                            val rateCallBottomSheet = RateCallBottomSheet(
                                { feedback: String, rating: Int ->
                                    videoChatModel.requestId?.let { appointmentId ->
                                        (getViewModel() as VideoCallViewModel)
                                            .rateCall(appointmentId, rating, feedback)
                                            .observe(this) { rateResponse ->
                                                if (rateResponse.data != null) {
                                                    hideLoading()
                                                    FeedbackSubmittedDialog(requireContext()) {
                                                        returnToHost(this)
                                                    }.show()
                                                }
                                            }
                                    }
                                    // Logged right after the request starts, whatever the server
                                    // answers, and even when requestId is null.
                                    logEvent(
                                        "rating_call_action",
                                        bundleOf(
                                            "ReviewGrade" to rating,
                                            "DoctorName" to currentDoctor.name
                                        )
                                    )
                                },
                                { returnToHost(this) }
                            )
                            if (!rateCallBottomSheet.isAdded) {
                                rateCallBottomSheet.show(
                                    requireActivity().supportFragmentManager,
                                    rateCallBottomSheet.tag
                                )
                            }
                            Log.d("TAG", "EndCall: clear notification")
                            // Cancels only if a notification manager was ever set, that is, if the
                            // ongoing notification was shown.
                            if (::notificationManager.isInitialized) {
                                notificationManager.cancelAll()
                            }
                            // Clearing remoteUid here stops a later fragment instance from trying
                            // to restore a finished call.
                            resetCallState(this)
                        }
                    }
            }
        }

        val binding1 = binding
        // Falls back to ic_person if the image fails to load.
        Glide.with(this).load(currentDoctor.imagePath)
            .error(R.drawable.ic_person).into(binding1.avatarImage)

        "${
            LocalizationManager.instance.getString(R.string.doctor_abbreviation)
        } ${currentDoctor.name ?: ""}".let {
            // A null name leaves only the abbreviation and a space.
            binding1.titleView.text = it
        }

        // Null parts become empty, so with both null the subtitle is a single space.
        binding1.subtitleView.text = (currentDoctor.title ?: "") + " " +
                (currentDoctor.specialityName ?: "")

        // Mute / unmute
        binding1.secondButton.setOnClickListener(ClickDispatcher(this))

        // Turn local video on / off
        binding1.fourthButton.setOnClickListener(ViewClickListener(this))

        // Switch the video origin between front and back cameras
        binding1.thirdButton.setOnClickListener(SwitchCameraListener.INSTANCE)

        // End call
        binding1.firstButton.setOnClickListener(
            ShowDialogClickListener(endCallDialog, 0)
        )

        // Tied to this fragment's lifecycle, so the back handler is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressedHandler(this)
        )


        // When permissions are missing, a request goes out here and joining waits for
        // onRequestPermissionsResult.
        if (checkPermissions()) {
            initAgoraEngineAndJoinChannel()
        }
        // A nonzero remoteUid means a call was active before this instance was created. Its remote
        // video and mute state are rebuilt here; if the engine is not yet created, the engine?.
        // calls do nothing.
        if (remoteUid != 0) {
            binding1.bodyLayout.visibility = View.VISIBLE
            setupRemoteVideo()
            if (isLocalAudioOn)
                activity?.runOnUiThread { RtcEngineHolder.engine?.muteLocalAudioStream(false) }
            else
                activity?.runOnUiThread { RtcEngineHolder.engine?.muteLocalAudioStream(true) }

            if (isRemoteVideoOn)
                activity?.runOnUiThread(VideoToggleRunnable(this, 1))
            else
                activity?.runOnUiThread(VideoToggleRunnable(this, 0))

        }

        // Keeps the screen on while this window shows; nothing here clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Returns true only when both camera and microphone are held. Otherwise it requests just the
     * missing ones, camera first, with code 1, and returns false.
     */
    fun checkPermissions(): Boolean {
        val audio: Int = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        )
        val video: Int = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )

        val arrPerm = mutableListOf<String>()
        if (video != PackageManager.PERMISSION_GRANTED) {
            arrPerm.add(Manifest.permission.CAMERA)
        }
        if (audio != PackageManager.PERMISSION_GRANTED) {
            arrPerm.add(Manifest.permission.RECORD_AUDIO)
        }
        if (arrPerm.isNotEmpty()) {
            requestPermissions(
                arrPerm.toTypedArray(), 1
            )
            return false
        }
        return true
    }

}
