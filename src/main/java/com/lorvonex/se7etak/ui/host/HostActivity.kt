/*
 * Hosts the main navigation graph under a top app bar and a bottom navigation view.
 * setupNavigation wires the NavController, syncs the login flag and logs app_open. It then picks a
 * bottom menu and home destination from the stored user's insuranceType and routes to a screen or
 * another activity from the launching intent's routeId. onResume refreshes the notification item
 * from shared preferences and depends on notificationItem having been set in setupNavigation. The
 * public methods let other classes retitle the bar, reveal navigation, hide the notification icon
 * or log out before switching environment.
 */
package com.lorvonex.se7etak.ui.host

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import com.app.core.messaging.MessageHelper
import com.app.main.analytics.AnalyticsHelper
import com.app.main.databinding.ActivityHostBinding
import com.app.main.ui.dialog.EmrDialog
import com.app.main.ui.environment.SwitchEnvironmentDialog
import com.lorvonex.core.base.BaseActivity
import com.app.main.ui.host.HostDestinationListener
import com.app.main.ui.host.HostMenuClickListener
import com.app.main.ui.host.LogoutObserver
import com.app.main.ui.profile.ProfileIconLoader
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.ui.host.profile.PrivacyTermsActivity
import com.lorvonex.se7etak.ui.host.setup_account.SetupAccountActivity

class HostActivity : BaseActivity<HostViewModel, ActivityHostBinding>() {
    /**
     * Assigned only in setupNavigation. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Overwritten from the intent in setupNavigation. Routes 2 and 10 then read it.
     */
    var extraRouteId = 1
    /**
     * Stays null unless the EMR popup was shown during setup.
     */
    var emrDialog: EmrDialog? = null
    /**
     * Cached in setupNavigation for onResume and hideNotificationIcon, so setup must run before
     * either of them.
     */
    lateinit var notificationItem: MenuItem
    /**
     * Never assigned in this class. It must be set before onLogoutToSwitchEnvironment runs, or
     * dismiss() throws.
     */
    lateinit var switchEnvironment: SwitchEnvironmentDialog


    override fun initViewModel() {
        setViewModel(ViewModelProvider(this).get(HostViewModel::class.java))
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityHostBinding.inflate(layoutInflater)
    }
    // init bottom nav and fragment navigation
    override fun setupNavigation() {
        notificationItem = getBinding().topAppBar.menu.findItem(R.id.action_notification)
        // The cast throws if nav_fragment is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Keep the shared login flag in sync on each start
        MessageHelper.isLoggedIn =
            getViewModel().getDataManager().sharedPref.isLoggedIn()

        // With no stored user, both bundle values are null.
        logEvent(
            "app_open",
            bundleOf(
                Pair("UserId", getViewModel().getDataManager().sharedPref.getUser()?.patientId),
                Pair("City", getViewModel().getDataManager().sharedPref.getUser()?.cityId)
            )
        )

        // Selecting a bottom nav item navigates through navController to the destination with the
        // matching id.
        NavigationUI.setupWithNavController(getBinding().bottomNavigationView, navController)
        navController.addOnDestinationChangedListener(HostDestinationListener(this))

        ProfileIconLoader {
            // Missing user name or email fall back to empty strings.
            AnalyticsHelper.identifyUser(
                this,
                getViewModel().getDataManager().sharedPref.getUser()?.fullName ?: "",
                getViewModel().getDataManager().sharedPref.getUser()?.email ?: ""
            )
        }

        getBinding().topAppBar.setOnMenuItemClickListener(
            HostMenuClickListener(this)
        )
        // switch environment is only visible when the app points to a non-production server
        getBinding().topAppBar.menu.findItem(R.id.action_switch_environment)
            .setVisible(
                ("https://api-a.example/" == "https://api-b.example/" ||
                        "https://api-a.example/" == "https://api-c.example/" ||
                        "https://api-a.example/" == "https://api-d.example/" ||
                        "https://api-a.example/" == "https://api-e.example/")
                )

        getViewModel().loadFeatureFlags()
        // A null user or a false flag skips the popup.
        if (getViewModel().getDataManager().sharedPref.getUser()?.showEmrPopup == true) {
            // Confirming the dialog opens the EMR screen through an implicit intent limited to
            // this app's package.
            emrDialog = EmrDialog(this) {
                startActivity(
                    Intent("com.lorvonex.se7etak.emr.ui.myemr.open")
                        .setPackage(packageName)
                )
            }
            emrDialog?.show()

            // show popup only once
            val emrUser = getViewModel().getDataManager().sharedPref.getUser()
            emrUser?.showEmrPopup = false
            getViewModel().getDataManager().sharedPref.saveUser(emrUser)
        }

        var navEndId: Int = 0
        // For example, 2 gives the TPA menu and homeTpaFragment. Values 1, 0 and anything else,
        // including a null user, get their own menus but all land on homeLcaFragment.
        when (getViewModel().getDataManager().sharedPref.getUser()?.insuranceType) {
            2 -> {
                getBinding().bottomNavigationView.menu.clear()
                getBinding().bottomNavigationView.inflateMenu(R.menu.tpa_bottom_nav_menu)
                // Each branch pops the start destination, so the chosen home replaces it at the
                // bottom of the stack.
                navController.popBackStack()
                navEndId = R.id.homeTpaFragment
            }
            1 -> {
                getBinding().bottomNavigationView.menu.clear()
                getBinding().bottomNavigationView.inflateMenu(R.menu.lca_bottom_nav_menu)
                navController.popBackStack()
                navEndId = R.id.homeLcaFragment
            }
            0 -> {
                getBinding().bottomNavigationView.menu.clear()
                getBinding().bottomNavigationView.inflateMenu(R.menu.walk_in_bottom_nav_menu)
                navController.popBackStack()
                navEndId = R.id.homeLcaFragment
            }
            else -> {
                getBinding().bottomNavigationView.menu.clear()
                getBinding().bottomNavigationView.inflateMenu(R.menu.guest_bottom_nav_menu)
                navController.popBackStack()
                navEndId = R.id.homeLcaFragment
            }
        }
        // Every when branch sets navEndId, so the initial 0 never reaches navigate.
        navController.navigate(navEndId)
        // Defaults to 1 and is used by routes 2 and 10.
        extraRouteId = intent.getIntExtra("extraRouteId", 1)
        // The default 0, or any unlisted id, matches no branch and leaves the user on home.
        val routeId = intent.getIntExtra("routeId", 0)
        when (routeId) {
            3 -> {
                // Routes 3 and 10 navigate by deep-link URI rather than by destination id.
                val navUri = "android-app://com.lorvonex.se7etak.ui.service/2/0"
                val request =
                    NavDeepLinkRequest.Builder
                        .fromUri(navUri.toUri())
                        .build()
                navController.navigate(request)
            }
            4 -> {
                navController.navigate(R.id.emergencyFragment)
            }
            2 -> {
                // The intent's extraRouteId is passed as bookingId. Without the extra it is 1.
                val argumentsBooking = bundleOf("bookingId" to extraRouteId)
                navController.navigate(R.id.bookingDetailsFragment, argumentsBooking)
            }
            8 -> {
                val argumentsBooking = Bundle()
                // Passes a fixed 1, whatever the intent's extraRouteId is.
                argumentsBooking.putInt("extraRouteId", 1)
                navController.navigate(R.id.bookingsFragment, argumentsBooking)
            }
            6 -> {
                // Routes 6 and 7 start another activity on top without finishing this host.
                val intent = Intent(this, SetupAccountActivity::class.java)
                startActivity(intent)
            }
            7 -> {
                val privacyTermsActivity = Intent(this, PrivacyTermsActivity::class.java)
                privacyTermsActivity.putExtra("type", 2)
                startActivity(privacyTermsActivity)
            }
            10 -> {
                // For example, extraRouteId 5 gives ".../program_details/5".
                val navUri =
                    "android-app://com.lorvonex.psp.ui.program_details/$extraRouteId"
                val request =
                    NavDeepLinkRequest.Builder
                        .fromUri(navUri.toUri())
                        .build()
                navController.navigate(request)
            }
            9 -> {
                navController.navigate(R.id.loginFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user never sees the notification action.
        notificationItem.setVisible(getViewModel().getDataManager().sharedPref.isLoggedIn())
        // A null user or a false flag selects the icon without the hint.
        getBinding().topAppBar.menu.findItem(R.id.action_notification).setIcon(
            getDrawable(
                if (getViewModel().getDataManager().sharedPref.getUser()?.hasNewNotification == true) {
                    R.drawable.ic_notification_with_hint
                } else
                    R.drawable.ic_notification_without_hint
            )
        )
    }

    fun hideNotificationIcon() {
        notificationItem.setVisible(false)
    }

    // update app bar title
    fun updateTitle(title: String?) {
        val bar = getBinding().topAppBar
        bar.title = title
        // The logo appears only when no title is set.
        if(title != null){
            bar.logo = null
        } else {
            bar.setLogo(R.drawable.ic_logo)
        }
    }

    // show app bar and bottom navigation
    fun showNavigation() {
        getBinding().appBar.visibility = View.VISIBLE
        getBinding().bottomNavigationView.visibility = View.VISIBLE
    }

    fun onLogoutToSwitchEnvironment() {
        switchEnvironment.dismiss()
        // The loading indicator is shown before both branches, and neither branch hides it here.
        showLoading()
        if (getViewModel().getDataManager().sharedPref.hasSession()) {
            // With a server session, the logout result is handled by LogoutObserver.
            getViewModel().logoutRequest().observe(this, LogoutObserver(this))
        } else {
            // Without a session, local data is cleared and the splash screen opens through a
            // package-limited implicit intent.
            clearUserData()
            startActivity(Intent("com.lorvonex.se7etak.ui.splash.main.open").setPackage(packageName))
            // Finishing removes this host so Back cannot return to the old session's screens.
            finish()
        }
    }
}
