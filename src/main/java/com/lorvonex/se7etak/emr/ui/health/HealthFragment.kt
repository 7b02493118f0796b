/*
 * Drives the health trackers screen: on start it chooses between an empty state that offers
 * sign-in, a request for the activity recognition permission, and loading today's fitness data
 * through the Google Fit clients. Results of the OAuth and runtime permission requests come back
 * through onActivityResult and onRequestPermissionsResult. Both match on request codes held by
 * HealthViewModel, and both lead to checkFitnessPermissions and loadFitnessHistory. Every method
 * casts the shared viewModel to HealthViewModel, so createViewModel must run first. Helper classes
 * in this package take the fragment and reach back into its view model, binding and public fields.
 */
package com.lorvonex.se7etak.emr.ui.health

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.modules.client.databinding.FragmentHealthBinding
import app.modules.client.feature.ui.health.BaseHealthFragment
import app.modules.client.feature.ui.health.FitnessDataObserver
import app.modules.client.feature.ui.health.HealthDataObserver
import app.modules.client.feature.ui.health.HealthFragmentBack
import app.modules.client.feature.ui.health.HealthFragmentSignIn
import app.modules.client.feature.ui.health.HistorySubscribeFailureListener
import app.modules.client.feature.ui.health.HistorySubscribeSuccessListener
import app.modules.client.feature.ui.health.SecondHistorySubscribeFailureListener
import app.modules.client.feature.ui.health.SecondHistorySubscribeSuccessListener
import app.modules.client.feature.ui.health.StepsTrackerBottomSheet
import app.modules.client.feature.ui.health.WaterIntakeObserver
import app.modules.core.ui.dialog.PermissionRationaleDialog
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.model.WaterModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType

class HealthFragment : BaseHealthFragment() {

    /**
     * Read by StepsDurationListener, so it must be assigned before that listener fires, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var stepsTrackerBottomSheet: StepsTrackerBottomSheet
    lateinit var signInClient: SignInClient
    lateinit var beginSignInRequest: BeginSignInRequest
    /**
     * Assigned in requestActivityRecognition before it is shown, because
     * HealthFragmentOpenSettings dismisses the dialog through this field.
     */
    lateinit var mainDialog: PermissionRationaleDialog

    companion object {
        const val NO_REQUEST_CODE = 0

        /**
         * Sync water intake.
         *
         * @param fragmentId Fragment.
         * @param waterIntake Water intake.
         */
        @JvmStatic
        fun syncWaterIntake(fragmentId: HealthFragment, waterIntake: WaterModel) {
            // The current intake is only sent through putWater when it is non-null and differs
            // from the stored achieved value, so an unchanged count causes no write.
            val intake = (fragmentId.viewModel as HealthViewModel).waterIntake.value
            if (intake != null && intake != waterIntake.achieved) {
                (fragmentId.viewModel as HealthViewModel).putWater(intake)
            }
        }
    }

    override fun inflateBinding(): ViewBinding {
        return FragmentHealthBinding.inflate(layoutInflater)
    }

    override fun createViewModel() {
        // Scoping the provider to the fragment keeps one HealthViewModel per fragment instance
        // across configuration changes.
        viewModel = ViewModelProvider(this)[HealthViewModel::class.java]
    }

    override fun setupToolbar() {
        setupToolbarBase()

        (binding!! as FragmentHealthBinding).layoutAppBar.toolbar.title = resources.getString(R.string.health_trackers)
        (binding!! as FragmentHealthBinding).layoutAppBar.toolbar.setNavigationOnClickListener(HealthFragmentBack(this))

        (viewModel as HealthViewModel).waterIntake.observe(this, WaterIntakeObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely, so neither branch below runs.
        if (resultCode == Activity.RESULT_OK) {
            // Google Fit access was just granted: it starts background recording of step deltas
            // and calories, then reads today's history without waiting for either subscription to
            // finish.
            if (requestCode == (viewModel as HealthViewModel).fitnessRequestCode) {
                val recordingClient = Fitness.getRecordingClient(requireContext(), getGoogleAccount())
                recordingClient.subscribe(DataType.TYPE_STEP_COUNT_DELTA)
                    .addOnSuccessListener(HistorySubscribeSuccessListener(this))
                    .addOnFailureListener(HistorySubscribeFailureListener(this))
                recordingClient.subscribe(DataType.TYPE_CALORIES_EXPENDED)
                    .addOnSuccessListener(SecondHistorySubscribeSuccessListener(this))
                    .addOnFailureListener(SecondHistorySubscribeFailureListener(this))
                loadFitnessHistory()
            } else if (requestCode == (viewModel as HealthViewModel).calorieRequestCode) {
                try {
                    // The runtime permission exists only from Android Q, so older devices go
                    // straight to the Google Fit scope check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACTIVITY_RECOGNITION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        (viewModel as HealthViewModel).fetchHealth((viewModel as HealthViewModel).todayFitness.steps)
                            .observe(viewLifecycleOwner, HealthDataObserver(this))
                        requestActivityRecognition()
                    } else {
                        checkFitnessPermissions()
                    }
                } catch (e: ApiException) {
                    // Status code 16 means the request was canceled
                    if (e.statusCode != 16) {
                        Log.e("HEALTH_FRAGMENT", "ERROR!")
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the request made by requestActivityRecognition is handled here.
        if (requestCode == (viewModel as HealthViewModel).stepsRequestCode) {
            // Exactly one permission is requested, so a single granted entry means success, and an
            // empty array from a cancelled prompt falls to the fallback branch.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkFitnessPermissions()
                (binding!! as FragmentHealthBinding).cvEmptyFitness.visibility = View.GONE
            } else {
                (viewModel as HealthViewModel).fetchHealth((viewModel as HealthViewModel).todayFitness.steps)
                    .observe(viewLifecycleOwner, HealthDataObserver(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With no signed-in Google account, it shows the empty-fitness card whose button starts
        // sign-in through HealthFragmentSignIn.
        if (GoogleSignIn.getLastSignedInAccount(requireContext()) == null) {
            setupToolbarBase()
            (viewModel as HealthViewModel).fetchHealth((viewModel as HealthViewModel).todayFitness.steps)
                .observe(viewLifecycleOwner, HealthDataObserver(this))
            (binding!! as FragmentHealthBinding).cvEmptyFitness.visibility = View.VISIBLE
            (binding!! as FragmentHealthBinding).layoutEmptyFitness.tvMessage.text =
                LocalizationManager.instance.getString(R.string.empty_health_data_msg)
            (binding!! as FragmentHealthBinding).layoutEmptyFitness.btnEmpty.text =
                LocalizationManager.instance.getString(R.string.import_from_health_app)
            (binding!! as FragmentHealthBinding).layoutEmptyFitness.btnEmpty.setOnClickListener(
                HealthFragmentSignIn(
                    this
                )
            )
        } else {
            // The account exists, so it either asks for activity recognition first or moves on to
            // the Google Fit scope check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                (viewModel as HealthViewModel).fetchHealth((viewModel as HealthViewModel).todayFitness.steps)
                    .observe(viewLifecycleOwner, HealthDataObserver(this))
                requestActivityRecognition()
            } else {
                checkFitnessPermissions()
            }
        }
    }

    /** Check fitness permissions. */
    fun checkFitnessPermissions() {
        // If the account lacks the scopes in fitnessOptions, the consent flow is launched and its
        // outcome arrives in onActivityResult under fitnessRequestCode. Otherwise history loads at
        // once.
        if (!GoogleSignIn.hasPermissions(getGoogleAccount(), (viewModel as HealthViewModel).fitnessOptions())
        ) {
            GoogleSignIn.requestPermissions(
                // Your activity or fragment
                this,
                (viewModel as HealthViewModel).fitnessRequestCode,
                GoogleSignIn.getLastSignedInAccount(requireContext()),
                (viewModel as HealthViewModel).fitnessOptions()
            )
        } else {
            loadFitnessHistory()
        }
    }

    fun getGoogleAccount(): GoogleSignInAccount {
        // getAccountForExtension yields an account usable with the Fitness clients for these
        // options even when no user has signed in.
        return GoogleSignIn.getAccountForExtension(requireContext(), (viewModel as HealthViewModel).fitnessOptions())
    }

    /** Load fitness history. */
    fun loadFitnessHistory() {
        (binding!! as FragmentHealthBinding).cvEmptyFitness.visibility = View.GONE

        (binding!! as FragmentHealthBinding).cvWalking.visibility = View.VISIBLE
        (binding!! as FragmentHealthBinding).cvWaterIntake.visibility = View.VISIBLE

        // The LiveData from getFitnessDataToday is observed with viewLifecycleOwner, so the
        // observer is dropped when the view is destroyed.
        val historyClient = Fitness.getHistoryClient(requireContext(), getGoogleAccount())

        (viewModel as HealthViewModel).getFitnessDataToday(historyClient)
            .observe(viewLifecycleOwner, FitnessDataObserver(this))
    }

    /**
     * Show achievement text.
     *
     * @param successText Success text.
     * @param percentage Percentage.
     * @param footerText Footer text.
     * @param tvDescription Textview.
     */
    fun showAchievementText(
        @StringRes successText: Int,
        percentage: Comparable<*>,
        @StringRes footerText: Int,
        tvDescription: TextView
    ) {
        // Joins the two strings around the value's toString with single spaces, for example
        // percentage 3 gives "<successText> 3 <footerText>".
        tvDescription.text =
            LocalizationManager.instance.getString(successText).plus(" ").plus(percentage).plus(" ")
                .plus(LocalizationManager.instance.getString(footerText))
    }

    /**
     * Callers check SDK_INT before calling, matching this annotation.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun requestActivityRecognition() {
        // True after an earlier denial; it then shows a dialog whose positive action opens the
        // app's system settings instead of prompting again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACTIVITY_RECOGNITION
            )
        ) {
            // The !! throws a NullPointerException if the fragment is no longer attached to a
            // context.
            mainDialog = this.context?.let {
                PermissionRationaleDialog(
                    it,
                    LocalizationManager.instance.getString(R.string.activity_permission_title),
                    LocalizationManager.instance.getString(R.string.activity_permission_body),
                    LocalizationManager.instance.getString(R.string.no),
                    LocalizationManager.instance.getString(R.string.yes),
                    HealthFragmentOpenSettings(this)
                )
            }!!
            mainDialog.show()
        } else {
            // The result returns to onRequestPermissionsResult under stepsRequestCode.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACTIVITY_RECOGNITION,
                ),
                (viewModel as HealthViewModel)
                    .stepsRequestCode
            )
        }
    }

}
