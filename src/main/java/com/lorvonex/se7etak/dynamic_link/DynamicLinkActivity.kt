/*
 * Entry activity for incoming links. It blocks screen capture and asks Firebase Dynamic Links for
 * the pending link data, which is used only to log an analytics event or to show a parsing
 * failure. It also asks its view model to load remote version data. The version observer decides
 * whether the link is routed at once, blocked behind a forced update, or gated by an
 * optional-update dialog. Routing goes from handleIntent, which extracts a route string, to
 * handleDeepLink, which navigates for a signed-in user and sends a guest to the splash screen.
 */
package com.lorvonex.se7etak.dynamic_link

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.os.bundleOf
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.booking.journey.ActionDispatcher
import app.chat.ui.OnSuccessDispatcher
import app.splash.util.CommonUtils
import app.ui.dialog2.ForceUpdateDialog
import app.ui.dialog2.OptionalUpdateDialog
import com.lorvonex.se7etak.databinding.ActivityDynamicLinkBinding
import com.lorvonex.se7etak.splash.SplashActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import dynamiclink.hilt.DynamicLinkHiltActivity
import java.util.Calendar
import navigation.NavigationHelper

class DynamicLinkActivity : DynamicLinkHiltActivity<DynamicLinkViewModel, ActivityDynamicLinkBinding>() {
    /**
     * Reads and writes of mViewModel are delegated to the base class's viewModel property, so
     * assigning it in initViewModel sets the shared instance.
     */
    private var mViewModel by ::viewModel

    override fun getViewBinding() = ActivityDynamicLinkBinding.inflate(layoutInflater)

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(DynamicLinkViewModel::class.java)
        Log.i("DeepLink", "initViewModel: DynamicLinkActivity 2.27.1 ")
        // The view model receives the same hard-coded version string that the observer below
        // compares against the loaded version data.
        mViewModel.currentAppVersion = "2.27.1"
        mViewModel.loadVersions()
    }

    private val navigateToAppStore: () -> Unit = {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en&gl=US")
            )
        )
        finish()
    }

    override fun addObservers() {
        disableScreenRecording()
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this, OnSuccessDispatcher({ it: PendingDynamicLinkData? ->
                if (it != null) {
                    // A link carrying this particular source query value logs an open_app event.
                    // Links without it log nothing.
                    if (it.link?.getQueryParameter("source") == "orangeCash") {
                        sendEvent(
                            "open_app", bundleOf(
                                "source" to "orange_cash"
                            )
                        )
                    }
                } else {
                    // A null PendingDynamicLinkData shows the failure toast, opens the splash
                    // screen and finishes this activity.
                    showParsingFailure()
                }
            }, 1))
            .addOnFailureListener(this, ActionDispatcher(this))

        // Nothing happens until version data arrives. A null emission is ignored, so the link
        // waits for a non-null value.
        mViewModel.versionLiveData.observe(this) {
            it?.let {
                when (CommonUtils.isVersionCurrent("2.27.1", it.version)) {
                    true -> {
                        mViewModel.loadConfigurations()
                        handleIntent(intent)
                    }
                    else -> when (CommonUtils.isOlderThan("2.27.1", it.minimumVersion)) {
                        true -> {
                            ForceUpdateDialog(this, navigateToAppStore).show()
                        }
                        else -> {
                            val onSkipClick: () -> Unit = {
                                mViewModel.loadConfigurations()
                                (Calendar.getInstance().apply {
                                    // Skipping postpones the prompt by 24 hours. For example,
                                    // skipping at 10:00 stores 10:00 on the next day, and until
                                    // then the check below routes the link without showing a
                                    // dialog.
                                    add(Calendar.HOUR, 24)
                                }).also { calendar ->
                                    mViewModel.prefRepo.userPref.updateTime = calendar.time
                                }
                                handleIntent(intent)
                            }
                            // With no stored time the dialog is always shown. With a stored time
                            // it is shown only once the current time is past it.
                            mViewModel.prefRepo.userPref.updateTime.let { dateValue ->
                                dateValue?.let { date ->
                                    if ((Calendar.getInstance().time).after(date)) {
                                        OptionalUpdateDialog(
                                            this,
                                            navigateToAppStore,
                                            onSkipClick
                                        ).show()
                                    } else {
                                        mViewModel.loadConfigurations()
                                        handleIntent(intent)
                                    }
                                } ?: OptionalUpdateDialog(
                                    this,
                                    navigateToAppStore,
                                    onSkipClick
                                ).show()
                            }
                            // In the optional-update branch the link is handled when the dialog is
                            // skipped or not shown. The force-update branch never handles it.
                        }
                    }
                }
            }

        }



    }

    fun showParsingFailure() {
        Toast.makeText(
            this, "Parsing Failure",
            Toast.LENGTH_LONG
        ).show()
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }




    private fun handleIntent(intent: Intent?) {
        val appLinkAction = intent?.action
        val appLinkData: Uri? = intent?.data
        when {
            Intent.ACTION_VIEW == appLinkAction && appLinkData != null -> {
                // For the custom scheme, every occurrence of the fixed prefix is removed, leaving
                // only the route that handleDeepLink expects.
                if (appLinkData.scheme == "se7etak") {
                    val deepLink = appLinkData.toString()
                    handleDeepLink(
                        deepLink.replace(
                            "se7etak://deeplink.example/", ""
                        )
                    )
                } else {
                    val deepLinkLiveData = MutableLiveData<String?>()
                    // The intent is non-null here, because appLinkData was read from it.
                    mViewModel.getDynamicLink(intent!!, deepLinkLiveData)
                    deepLinkLiveData.observe(this) {
                        it?.let {
                            // Drop the scheme and host, keeping only the path of the link
                            val dynamicLink = it.removeRange(0, it.indexOf("/", 8) + 1)
                            handleDeepLink(dynamicLink)
                        }
                    }
                }
            }
            else -> {
                // Any intent that is not a VIEW action with data ends in the same toast-and-splash
                // path as an unreadable dynamic link.
                showParsingFailure()
            }
        }
    }


    private fun handleDeepLink(queries: String) {
        prepareNavigation()
        // The last path segment becomes an Int argument when it parses as one. For example, a
        // route ending in /42 gives 42, and one ending in a non-number gives null.
        val destinationArguments = queries.split("/").last().toIntOrNull()
        // Guests can navigate only to this one staff-id route. Every other route needs a stored
        // user model.
        if (mViewModel.prefRepo.userPref.userModel != null || queries == "android-app://com.lorvonex.network_provider.ui.staff_id") {
            NavigationHelper.navigate(
                this,
                queries,
                destinationArguments
            )
            // The activity finishes after navigating, so pressing back does not return to this
            // link-handling screen.
            finish()
        } else {
            onUserNotLoggedIn()
        }


    }

    /**
     * A failed dynamic-link lookup (no Play services, no network) is only logged: the link itself
     * still goes through the version check and handleIntent.
     */
    fun handleLinkFailure() {
        Log.w("DeepLink", "getDynamicLink failed for ${intent?.data}")
    }

    /** Keeps the linked screen out of screenshots and screen recordings. */
    private fun disableScreenRecording() =
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

    private fun sendEvent(name: String, bundle: Bundle) = logEvent(name, bundle)

    /** The screens a link opens read the signed-in user (null for a guest) from NavigationHelper. */
    private fun prepareNavigation() {
        NavigationHelper.currentUser = mViewModel.prefRepo.userPref.userModel
    }

    /** A guest's link starts the app from the splash, which leads on to sign-in. */
    private fun onUserNotLoggedIn() {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }


}
