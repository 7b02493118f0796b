/*
 * Hosts the auth navigation graph and gates it behind an app-version check. initViewModel stamps
 * the running version onto the shared AuthHostViewModel and asks it to load version info.
 * observers reacts when that info arrives: it loads configurations directly, blocks with a
 * force-update dialog, or shows an optional-update dialog that honours a snooze time kept in user
 * preferences. observers also sends an incoming VIEW deep link to the password-recovery screen,
 * and it relies on viewModel having already been assigned by initViewModel.
 */
package com.lorvonex.se7etak.auth.presentation.view

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.splash.util.CommonUtils
import app.ui.binding2.ActivityAuthHostBinding
import app.ui.dialog2.ForceUpdateDialog
import app.ui.dialog2.OptionalUpdateDialog
import auth.navigation.ActionLoginFragmentToAddMobileFragment
import auth.navigation.HiltAuthHostActivity
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel
import java.util.Calendar

class AuthHostActivity : HiltAuthHostActivity<ActivityAuthHostBinding, AuthHostViewModel>() {
    /**
     * Clears the stored user model before normal back handling, so no user model is kept after
     * leaving this way.
     */
    override fun onBackPressed() {
        (viewModel as AuthHostViewModel).prefRepo.userPref.setUserModel(null)
        super.onBackPressed()
    }

    override fun createBinding(): ViewBinding = ActivityAuthHostBinding.inflate(layoutInflater)

    /**
     * Both update dialogs get this lambda. It finishes the activity after launching the store
     * listing, so choosing to update also closes the auth screen.
     */
    private val navigateToAppStore: () -> Unit = {
        val appstore = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.lorvonex.se7etak&hl=en&gl=US")
        )
        startActivity(appstore)
        this@AuthHostActivity.finish()
    }


    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(AuthHostViewModel::class.java)
        (viewModel as AuthHostViewModel).currentAppVersion = "2.27.1"
        Log.i(
            "DeepLink",
            "initViewModel: AuthHostActivity 2.27.1 "
        )
        (viewModel as AuthHostViewModel).loadVersions()
    }

    override fun observers() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_auth) as NavHostFragment
        val navController = navHostFragment.navController
        (viewModel as AuthHostViewModel).versions.observe(this) {
            it?.let {
                // Skipping the optional update postpones the next prompt by 24 hours
                val initOptionalUpdateDialog = {
                    (viewModel as AuthHostViewModel).loadConfigurations()
                    val cal = Calendar.getInstance()
                    cal.add(Calendar.HOUR, 24)
                    (viewModel as AuthHostViewModel).prefRepo.userPref.updateTime = cal.time
                }
                // Example: with no stored updateTime the optional dialog shows. If the user skips
                // it at 10:00, updateTime becomes 10:00 the next day, and launches before then go
                // straight to loadConfigurations.
                if (CommonUtils.isVersionCurrent(
                        "2.27.1",
                        it.version
                    )
                ) {
                    (viewModel as AuthHostViewModel).loadConfigurations()
                } else if (CommonUtils.isOlderThan(
                        "2.27.1",
                        it.minimumVersion
                    )
                ) {
                    // Only navigateToAppStore is passed, and this branch never calls
                    // loadConfigurations.
                    ForceUpdateDialog(this, navigateToAppStore).show()
                } else {
                    val lastTimeUpdated =
                        (viewModel as AuthHostViewModel).prefRepo.userPref.updateTime
                    // A null updateTime means no skip has been recorded yet, so the prompt is
                    // shown at once.
                    if (lastTimeUpdated == null) {
                        OptionalUpdateDialog(
                            this,
                            navigateToAppStore,
                            initOptionalUpdateDialog
                        )
                            .show()
                    } else {
                        val now = Calendar.getInstance().time
                        // Date.after is strict, so a launch at exactly the snooze time still skips
                        // the prompt.
                        if (now.after(lastTimeUpdated)) {

                            OptionalUpdateDialog(
                                this,
                                navigateToAppStore,
                                initOptionalUpdateDialog
                            )
                                .show()

                        } else {
                            (viewModel as AuthHostViewModel).loadConfigurations()
                        }
                    }
                }
            }
        }


        // The deep link is checked as soon as the observers are set up, without waiting for the
        // version result.
        val action = intent?.action
        val data: Uri? = intent?.data

        if (data != null && Intent.ACTION_VIEW == action) {
            // Any VIEW link whose text contains "forgot_password" opens the add-mobile screen in
            // forgot-password mode (2, as the login screen's forgot-password button opens it).
            if (data.toString().contains("forgot_password")) {
                navController.navigate(ActionLoginFragmentToAddMobileFragment(2, "null", false)
                )
            }
        }
    }
}
