/*
 * Shows a health tracker screen with a BMI card, walking progress and a water intake counter,
 * filled from a server health response and from step data read through Google Fit. Control starts
 * in onStart. With no last signed-in Google account, it loads health data with the stored step
 * count and offers a sign-in button on the empty fitness card. With an account, on Android Q and
 * later it first needs activity recognition, then the fitness permissions, and only then reads
 * today's steps. Every path ends in getHealth, whose response onHealthReceived binds to the views,
 * while the view model holds the request codes, cup count, water LiveData and fitness data that
 * the handlers share.
 */
package com.lorvonex.se7etak.emr.health.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.health.domain.model.FitnessModel
import com.lorvonex.se7etak.emr.health.domain.model.HealthModel
import com.lorvonex.se7etak.emr.health.domain.model.WaterModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import app.common.LocalizationManager
import common.debounceClicks
import app.ui.binding2.FragmentHealthBinding
import app.dialogs.ActionDialog
import healthui.BmiClickListener
import health.ui.HealthBaseFragment
import health.ui.StepsTrackerSheet
import java.text.NumberFormat

class HealthFragment: HealthBaseFragment<FragmentHealthBinding, HealthViewModel>() {

    companion object {
        /**
         * Shown as the water goal when the response has no goal, so the label then reads 0.
         */
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun onHealthReceived(fragment: HealthFragment, result: BaseResponse<HealthModel>) {
            result.data?.let { healthModel ->

                //region healthModel.bmi?
                val physicalInfo = healthModel.physicalInfo
                // Both height and weight must be present for the BMI card; if either is missing,
                // the empty card with a calculate button is shown instead.
                if (physicalInfo?.height != null && physicalInfo.weight != null) {
                    // Known but non-positive values leave both BMI cards as they are
                    if (physicalInfo.height!! > 0.0 && physicalInfo.weight!! > 0.0) {
                        fragment.binding.cvBmi.visibility = View.VISIBLE
                        fragment.binding.cvEmptyBmi.visibility = View.GONE
                        fragment.binding.layoutBmi.apply {
                            biometricIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_bmi
                                )
                            )
                            titleText.text = LocalizationManager.instance.getString(R.string.bmi)
                            valueText.text = healthModel.physicalInfo?.bmi?.currentBmi.toString()
                        }
                        fragment.binding.layoutHeight.apply {
                            titleText.text = LocalizationManager.instance.getString(R.string.height)
                            // The raw number is followed directly by the unit string, so a height
                            // of 175.0 shows as 175.0 and then the cm text with no space between.
                            valueText.text = "${healthModel.physicalInfo?.height}${LocalizationManager.instance.getString(R.string.cm)}"
                        }
                        fragment.binding.layoutWeight.apply {
                            biometricIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_weight
                                )
                            )
                            titleText.text = LocalizationManager.instance.getString(R.string.weight)
                            valueText.text = "${healthModel.physicalInfo?.weight}${LocalizationManager.instance.getString(R.string.kg)}"
                        }
                        fragment.binding.tvDescription.text = healthModel.physicalInfo?.bmi?.status.orEmpty()
                    }
                } else {
                    fragment.binding.cvBmi.visibility = View.GONE
                    fragment.binding.cvEmptyBmi.visibility = View.VISIBLE
                    fragment.binding.layoutEmptyBmi.apply {
                        tvMessage.text = LocalizationManager.instance.getString(R.string.empty_bmi_msg)
                        btnEmpty.text = LocalizationManager.instance.getString(R.string.calculate_bmi)
                    }
                    // Set again on every bound response, replacing the previous listener rather
                    // than adding a second one.
                    fragment.binding.layoutEmptyBmi.btnEmpty.setOnClickListener(BmiClickListener(fragment))
                }
                //endregion

                //region healthModel.walking
                healthModel.walkingInfo?.dailyGoal?.let { dailyGoal ->
                    fragment.binding.piWalking.max = dailyGoal
                }
                // Progress comes from the view model's todayFitness, not from the response. The
                // maximum changes only when the response carries a daily goal, so otherwise the
                // earlier maximum stays.
                fragment.binding.piWalking.progress = fragment.viewModel.todayFitness.steps
                fragment.binding.tvDailyTarget.apply {
                    // The goal is formatted with the default locale's grouping, so 10000 shows as
                    // 10,000 under a US English locale.
                    text = "${LocalizationManager.instance.getString(R.string.goal_walking)} ${
                        healthModel.walkingInfo?.dailyGoal?.let { NumberFormat.getNumberInstance().format(it) }
                    } ${LocalizationManager.instance.getString(R.string.steps_day)}"
                }
                fragment.binding.tvWalkingDesc.text = healthModel.walkingInfo?.quote
                // Each tap builds a new sheet and stores it before showing it, so
                // onDurationChangeListener, passed in as a bound reference, updates the sheet that
                // is currently visible.
                fragment.binding.cvWalking.setOnClickListener {
                    fragment.stepsTrackerBottomSheet = StepsTrackerSheet(fragment::onDurationChangeListener)
                    fragment.stepsTrackerBottomSheet.show(fragment.childFragmentManager, null)
                }
                //endregion

                //region healthModel.waterIntakeInfo
                healthModel.waterIntakeInfo?.let { waterIntakeInfo ->
                    val waterGoal = waterIntakeInfo.goal?.let { goal ->
                        NumberFormat.getNumberInstance().format(goal)
                    } ?: DEFAULT_INDEX
                    // waterGoal is either a formatted String or the Int 0; both are Comparable,
                    // which is the type setFormattedText accepts.
                    fragment.setFormattedText(
                        stringResId1 = R.string.goal_water,
                        value = waterGoal,
                        stringResId2 = R.string.cups_day,
                        textView = fragment.binding.tvWaterIntakeDesc
                    )
                    // The achieved label is written only when the view model already holds a water
                    // value; otherwise it keeps its earlier text.
                    val savedAchieved = fragment.viewModel.waterLiveData.value
                    savedAchieved?.let {
                        fragment.setFormattedText(
                            stringResId1 = R.string.you_have_achieved,
                            value = savedAchieved,
                            stringResId2 = R.string.cups_of_your_daily_goal,
                            textView = fragment.binding.tvWaterCurrentIntake
                        )
                    }
                    // Each tap changes the count and relabels at once. The separate
                    // onDebounceClick callback given to debounceClicks saves the intake, comparing
                    // it with this response's achieved value.
                    fragment.binding.ibPlusCup.debounceClicks(lifecycleScopeProvider = fragment.viewLifecycleOwner.lifecycleScope, onClick = {
                        val model = fragment.viewModel
                        if ((model.cupsCount.value ?: 0) < model.maxCups) {
                            model.cupsCount.value = model.cupsCount.value?.plus(1)
                            model.cupsCount.value?.let { model.setWater(it) }
                        }
                        fragment.viewModel.waterLiveData.value?.let { achieved ->
                            fragment.setFormattedText(
                                stringResId1 = R.string.you_have_achieved,
                                value = achieved,
                                stringResId2 = R.string.cups_of_your_daily_goal,
                                textView = fragment.binding.tvWaterCurrentIntake
                            )
                        }
                    }, onDebounceClick = {
                        saveWaterIntake(fragment, waterIntakeInfo)
                    })
                    fragment.binding.ibMinusCup.debounceClicks(lifecycleScopeProvider = fragment.viewLifecycleOwner.lifecycleScope, onClick = {
                        val model = fragment.viewModel
                        if ((model.cupsCount.value ?: 0) > 0) {
                            model.cupsCount.value = model.cupsCount.value?.minus(1)
                            model.cupsCount.value?.let { model.setWater(it) }
                        }
                        fragment.viewModel.waterLiveData.value?.let { achieved ->
                            fragment.setFormattedText(
                                stringResId1 = R.string.you_have_achieved,
                                value = achieved,
                                stringResId2 = R.string.cups_of_your_daily_goal,
                                textView = fragment.binding.tvWaterCurrentIntake
                            )
                        }
                    }, onDebounceClick = {
                        saveWaterIntake(fragment, waterIntakeInfo)
                    })
                }
                //endregion

                fragment.viewModel.getLastWeek(
                    Fitness.getHistoryClient(
                        fragment.requireContext(),
                        fragment.account
                    )
                )
                // The tracker screen is revealed only after a response with data has been bound.
                fragment.binding.healthTrackerScreen.visibility = View.VISIBLE
            }
        }

        /**
         * Sends putWater only when the view model's current water value differs from the achieved
         * value in the response that wired the buttons. A null current value sends nothing.
         */
        @JvmStatic
        fun saveWaterIntake(
            fragment: HealthFragment,
            waterIntakeInfo: WaterModel
        ) {
            fragment.viewModel.waterLiveData.value?.let { achieved ->
                if (achieved != waterIntakeInfo.achieved)
                    fragment.viewModel.putWater(achieved)
            }
        }
    }

    /**
     * Assigned on each walking card tap before the sheet is shown; onDurationChangeListener
     * reaches the code only through that sheet, so it reads this after assignment.
     */
    lateinit var stepsTrackerBottomSheet: StepsTrackerSheet

    /**
     * Both sign-in fields are assigned in showSignIn, which setupUi and onStart call before the
     * sign-in button can be tapped.
     */
    lateinit var signInClient: SignInClient
    lateinit var signInRequest: BeginSignInRequest
    /**
     * Assigned only when the rationale dialog is built; openSettingsScreen dismisses it and is
     * reached only from that dialog.
     */
    lateinit var mainDialog: ActionDialog

    /**
     * Joins the prefix string, the value and the suffix string with single spaces, so a goal of 8
     * gives the goal_water text, then 8, then the cups_day text.
     */
    fun setFormattedText(
        @StringRes stringResId1: Int,
        value: Comparable<*>,
        @StringRes stringResId2: Int,
        textView: TextView
    ) {
        textView.text = "${LocalizationManager.instance.getString(stringResId1)} $value ${LocalizationManager.instance.getString(stringResId2)}"
    }

    /**
     * Duration 0 (the sheet's "Today") selects the daily goal and the daily flag; any other value
     * uses the weekly goal. A missing goal leaves the sheet unchanged.
     */
    fun onDurationChangeListener(duration: Int) = if (duration == 0) {
        viewModel.walking?.dailyGoal?.let { goal ->
            stepsTrackerBottomSheet.setData(
                viewModel.todayFitness,
                viewModel.lastWeekFitness.toList(),
                goal,
                true
            )
        }
    } else {
        viewModel.walking?.weeklyGoal?.let { goal ->
            stepsTrackerBottomSheet.setData(
                viewModel.todayFitness,
                viewModel.lastWeekFitness.toList(),
                goal,
                false
            )
        }
    }

    fun signInWithGoogle() {
        // On success the pending intent is launched with signInRequestCode, so the sign-in outcome
        // comes back through onActivityResult.
        signInClient.beginSignIn(signInRequest)
            .addOnSuccessListener { result ->
                try {
                    startIntentSenderForResult(
                        result.pendingIntent.intentSender,
                        viewModel.signInRequestCode,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // A failure to launch the sign-in screen is shown to the user as an error
                    // message.
                    showError(e.message.toString())
                }
            }
    }

    fun checkFitnessPermissions() {
        // The permission request answers in onActivityResult under fitnessPermissionsRequestCode.
        if (GoogleSignIn.hasPermissions(account, viewModel.fitnessOptions())) {
            // If the permissions are already granted, no prompt is shown and today's steps are
            // read directly.
            fetchFitnessToday()
        } else {
            GoogleSignIn.requestPermissions(
                this,
                viewModel.fitnessPermissionsRequestCode,
                GoogleSignIn.getLastSignedInAccount(requireContext()),
                viewModel.fitnessOptions()
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @Suppress("Deprecation")
    fun requestActivityPermission() {
        // Rationale is shown only after an earlier denial; the first request goes straight to the
        // system prompt, answered in onRequestPermissionsResult under activityRecognitionRequestCode.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACTIVITY_RECOGNITION
            )
        ) {
            // The yes action runs openSettingsScreen, because once a rationale is due the
            // permission can be granted by hand on the app's system settings page.
            mainDialog = context?.let {
                ActionDialog(
                    it,
                    LocalizationManager.instance.getString(R.string.activity_permission_title),
                    LocalizationManager.instance.getString(R.string.activity_permission_body),
                    LocalizationManager.instance.getString(R.string.no),
                    LocalizationManager.instance.getString(R.string.yes),
                    { openSettingsScreen() })
            }!!
            mainDialog.show()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                viewModel.activityRecognitionRequestCode
            )
        }
    }

    private fun openSettingsScreen() {
        mainDialog.dismiss()
        // The package URI points the settings screen at this app's own details page.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${requireActivity().packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK opens the settings page in its own task instead of on this activity's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Hides the empty fitness card and shows the walking and water cards before any data arrives.
     * Each emission of today's fitness data then goes to dumpStepData.
     */
    fun fetchFitnessToday() {
        binding.cvEmptyFitness.visibility = View.GONE
        binding.cvWalking.visibility = View.VISIBLE
        binding.cvWaterIntake.visibility = View.VISIBLE

        viewModel.getFitnessDataToday(
            Fitness.getHistoryClient(requireContext(), account)
        ).observe(viewLifecycleOwner) { dumpStepData(it) }
    }

    /**
     * Shows the step count with locale grouping, then starts a new getHealth call with that count
     * and binds its response, so each step emission triggers its own health request.
     */
    private fun dumpStepData(fitnessModel: FitnessModel) {
        binding.tvCurrentSteps.text = NumberFormat.getNumberInstance().format(fitnessModel.steps)
        viewModel.getHealth(fitnessModel.steps).observe(viewLifecycleOwner) {
            onHealthReceived(this, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for the sign-in request code; a declined
        // fitness request loads health data without fitness data.
        if (resultCode == Activity.RESULT_OK) {
            // A granted fitness permission subscribes the recording client to step count and
            // calories. The two subscriptions are independent, so full success shows the success
            // message twice, and fetchFitnessToday does not wait for either of them.
            if (requestCode == viewModel.fitnessPermissionsRequestCode) {
                val recordingClient = Fitness.getRecordingClient(requireContext(), account)
                recordingClient.subscribe(
                    DataType.TYPE_STEP_COUNT_DELTA
                ).addOnSuccessListener {
                    showSuccess(LocalizationManager.instance.getString(R.string.google_fit_subscription_success))
                }
                    .addOnFailureListener { Log.i("HealthFragment", "_iOnFailure()") }
                recordingClient.subscribe(
                    DataType.TYPE_CALORIES_EXPENDED
                ).addOnSuccessListener {
                    showSuccess(LocalizationManager.instance.getString(R.string.google_fit_subscription_success))
                }
                    .addOnFailureListener { Log.i("HealthFragment", "_iOnFailure()") }
                fetchFitnessToday()
            } else if (requestCode == viewModel.signInRequestCode) {
                try {
                    // After sign-in this takes the same branch as onStart when an account already
                    // exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACTIVITY_RECOGNITION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Health data is loaded with the stored step count first, so the screen
                        // fills while the permission prompt is still pending.
                        viewModel.getHealth(viewModel.todayFitness.steps).observe(viewLifecycleOwner) {
                            onHealthReceived(this, it)
                        }
                        requestActivityPermission()
                    } else {
                        checkFitnessPermissions()
                    }
                }  catch (error: ApiException) {
                    // Status code CANCELED (16) is not logged; every other ApiException is.
                    if (error.statusCode != CommonStatusCodes.CANCELED)
                        Log.e("HEALTH_FRAGMENT", "ERROR!")
                }
            }
        } else if (requestCode == viewModel.fitnessPermissionsRequestCode) {
            // A declined fitness request still shows the screen, using the stored step count.
            viewModel.getHealth(viewModel.todayFitness.steps).observe(viewLifecycleOwner) {
                onHealthReceived(this, it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        if (requestCode == viewModel.activityRecognitionRequestCode) {
            // The permission counts as granted only with exactly one granted result; an empty
            // result array, as from a cancelled prompt, takes the denied path.
            if ((grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                this.checkFitnessPermissions()
                binding.cvEmptyFitness.visibility = View.GONE
            } else {
                viewModel.getHealth(viewModel.todayFitness.steps)
                    .observe(viewLifecycleOwner) {
                        onHealthReceived(this, it)
                    }
            }
        }

    }

    override fun createViewModel() {
        // The provider is keyed to this fragment, so the view model and the state it holds last as
        // long as the fragment does.
        viewModel = ViewModelProvider(this)[HealthViewModel::class.java]
    }

    /**
     * Runs on every start, so coming back from the settings page checks the permission again. Each
     * run also adds another getHealth observer.
     */
    override fun onStart() {
        super.onStart()
        if (GoogleSignIn.getLastSignedInAccount(requireContext()) == null) {
            showSignIn()
            viewModel.getHealth(viewModel.todayFitness.steps)
                .observe(viewLifecycleOwner) {
                    onHealthReceived(this, it)
                }
            // Without an account the fitness card offers the import button, which starts the
            // one-tap sign-in.
            binding.cvEmptyFitness.visibility = View.VISIBLE
            binding.layoutEmptyFitness.apply {
                tvMessage.text = LocalizationManager.instance.getString(R.string.empty_health_data_msg)
                btnEmpty.text = LocalizationManager.instance.getString(R.string.import_from_health_app)
            }
            binding.layoutEmptyFitness.btnEmpty.setOnClickListener {
                signInWithGoogle()
            }
        } else {
            // Below Android Q, activity recognition is not requested at runtime, so the flow goes
            // straight to the fitness permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.getHealth(viewModel.todayFitness.steps)
                    .observe(viewLifecycleOwner) {
                        onHealthReceived(this, it)
                    }
                requestActivityPermission()
            } else {
                checkFitnessPermissions()
            }
        }
    }

    override fun setupUi() {
        showSignIn()
        binding.layoutAppBar.toolbar.title = resources.getString(R.string.health_trackers)
        binding.layoutAppBar.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Observed with the fragment as lifecycle owner, and every change rewrites the achieved
        // label, including changes made by the plus and minus buttons.
        viewModel.waterLiveData.observe(this) {
            viewModel.waterLiveData.value?.let { achieved ->
                setFormattedText(
                    stringResId1 = R.string.you_have_achieved,
                    value = achieved,
                    stringResId2 = R.string.cups_of_your_daily_goal,
                    textView = binding.tvWaterCurrentIntake
                )
            }
        }
    }

    override fun inflateBinding(): ViewBinding {
        return FragmentHealthBinding.inflate(layoutInflater)
    }

    /** Prepares the Google one-tap sign-in that the empty fitness card's button starts (signInWithGoogle). */
    fun showSignIn() {
        signInClient = Identity.getSignInClient(requireActivity())
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()
    }

    fun showSuccess(message: String) = showMessage(message)

    /**
     * Recomputed on every read from the current context and the view model's fitness options, so
     * the history and recording clients all use the account for those options.
     */
    val account: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForExtension(requireContext(), viewModel.fitnessOptions())
}
