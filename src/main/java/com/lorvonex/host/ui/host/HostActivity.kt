/*
 * Hosts the main screen. It builds its view binding by hand, links a navigation controller to the
 * bottom bar, loads the user's avatar, and handles the toolbar's profile and chat actions.
 * setupViews reads both the binding and the view model, so createBinding and initViewModel must
 * have run first. setupViews also assigns navController before its last step, navigateToRoute. On
 * the profile action a ProfileDialog opens. Its logout callback opens a LogoutDialog, and
 * confirming that calls HostViewModel.logoutRequest and passes the result to a LogoutObserver.
 */
package com.lorvonex.host.ui.host

import android.content.Intent
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import app.main.common.navigation.Navigator
import app.main.host.databinding.ActivityHostBinding
import app.main.host.ui.dialog.ProfileDialog
import com.lorvonex.core.base.BaseActivity
import app.main.host.ui.host.DestinationChangedListener
import app.main.host.ui.host.LogoutDialog
import app.main.host.ui.host.LogoutObserver
import app.main.host.ui.host.ProfileImageTarget
import com.bumptech.glide.Glide
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.emergency.ui.emergency_host.ChatBottomSheet
import com.lorvonex.emergency.ui.emergency_host.LiveChatActivity
import com.lorvonex.host.ui.host.profile.PrivacyTermsActivity
import com.lorvonex.host.ui.host.setup_account.SetupAccountActivity
import com.lorvonex.se7etak.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView

class HostActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        // Inflates without a parent, so the root is not attached here. The root must be a
        // LinearLayout for the binding cast below.
        val inflater = layoutInflater.inflate(R.layout.activity_host, null, false)
        // missingId always holds the ID being checked next, so the exception names the first
        // absent view. For example, if app_bar is present but bottom_navigation_view is absent,
        // the message names bottom_navigation_view.
        var missingId = R.id.app_bar
        val appBar = inflater.findViewById<AppBarLayout>(R.id.app_bar)
        if (appBar != null) {
            missingId = R.id.bottom_navigation_view
            val bottomNavigation = inflater.findViewById<BottomNavigationView>(
                R.id.bottom_navigation_view
            )
            if (bottomNavigation != null) {
                missingId = R.id.nav_fragment
                val navFragment = inflater.findViewById<FragmentContainerView>(R.id.nav_fragment)
                if (navFragment != null) {
                    missingId = R.id.topAppBar
                    val appBarMenu = inflater.findViewById<MaterialToolbar>(R.id.topAppBar)
                    if (appBarMenu != null) {
                        return ActivityHostBinding(
                            inflater as LinearLayout,
                            appBar,
                            bottomNavigation,
                            navFragment,
                            appBarMenu
                        )
                    }
                }
            }
        }
        val resourceName = inflater.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel() {
        // A ViewModelProvider scoped to this activity returns the same HostViewModel across
        // configuration changes. The cast lets BaseActivity store it.
        setViewModel(ViewModelProvider(this)[HostViewModel::class.java] as BaseViewModel)
    }

    override fun setupViews() {
        Navigator.isSetupAccount = userSession().isLoggedIn()
        // Both event fields are null when the session holds no current user.
        logEvent(
            "app_open",
            bundleOf(
                "UserId" to userSession().currentUser()?.patientId,
                "City" to userSession().currentUser()?.cityId
            )
        )

        // navController must be set before the destination listener, the bottom-bar setup and
        // navigateToRoute use it. The cast assumes nav_fragment holds a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        NavigationUI.setupWithNavController((binding() as ActivityHostBinding).bottomNavigationView, navController)

        if (userSession().currentUser() != null) {
            // Loads the stored image path when there is one, and otherwise a generated avatar URL
            // built from the full name. skipMemoryCache makes each load bypass Glide's in-memory
            // cache.
            Glide.with(this)
                .asBitmap()
                .load(userSession().currentUser()?.imagePath?.let { "https://api.example/$it" } ?:
                        "https://ui-avatars.com/api/?background=F0FCFC&color=291F6C&bold=true&rounded=true&size=512&name=${userSession().currentUser()?.fullName}")
                .override(-1)
                .skipMemoryCache(true)
                .into(ProfileImageTarget(this))
        }

        // Built once in setup and reused, so the isAdded check below can tell whether it is
        // already showing.
        chatBottomSheet = ChatBottomSheet {
            LiveChatActivity.start(this, it)
        }

        (binding() as ActivityHostBinding).topAppBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_profile -> {
                    if (userSession().isLoggedIn()) {
                        // A new ProfileDialog is built on each click. Its last argument is the
                        // logout callback, which closes this dialog before opening the
                        // confirmation.
                        profileDialog =
                            ProfileDialog(
                                userSession().currentUser()?.fullName,
                                userSession().currentUser()?.isAccountSetup,
                                userSession().currentUser()?.imagePath?.let { "https://api.example/$it" } ?:
                                        "https://ui-avatars.com/api/?background=F0FCFC&color=291F6C&bold=true&rounded=true&size=512&name=${userSession().currentUser()?.fullName}",
                                this,
                                {
                                    profileDialog.dismiss()
                                    logoutDialog =
                                        LogoutDialog(this) {
                                            logoutDialog.dismiss()
                                            // Loading is shown before the request starts. Each
                                            // confirmation observes a new LiveData, bound to this
                                            // activity's lifecycle.
                                            showLoading()
                                            (viewModel() as HostViewModel).logoutRequest()
                                                .observe(
                                                    this,
                                                    LogoutObserver(this)
                                                )
                                        }
                                    logoutDialog.show()
                                }
                            )
                        profileDialog.show()
                    } else {
                        // Without a login, stored preferences are cleared. An implicit intent,
                        // limited to this app's package, then opens the activity registered for
                        // that action.
                        userPref.clear()
                        startActivity(Intent("com.lorvonex.auth.ui.auth_host.open").apply {
                            setPackage(this@HostActivity.packageName)
                        })
                    }
                }
                R.id.action_chat -> {
                    // Adding a fragment that is already added would throw, so a repeated tap just
                    // consumes the click.
                    if (chatBottomSheet.isAdded) {
                        return@setOnMenuItemClickListener true
                    }
                    chatBottomSheet.show(supportFragmentManager, chatBottomSheet.tag)
                }
            }
            // Every item click is reported as handled.
            return@setOnMenuItemClickListener true
        }

        // The default 0 matches no route, so a launch without the extra stays on the start
        // destination.
        navigateToRoute(intent.getIntExtra("routeId", 0))
    }

    /**
     * Maps a route ID to a screen: 3 and 4 navigate within the nav graph, while 6 and 7 start
     * separate activities. Null or any other value does nothing. Routes 3 and 4 read
     * navController, so they must not run before setupViews assigns it.
     */
    fun navigateToRoute(routeId: Int?) {
        when (routeId) {
            3 -> {
                navController.navigate(R.id.servicesFragment)
            }
            4 -> {
                navController.navigate(R.id.emergencyFragment)
            }
            6 -> {
                startActivity(Intent(this, SetupAccountActivity::class.java))
            }
            7 -> {
                val intent = Intent(this, PrivacyTermsActivity::class.java)
                intent.putExtra("type", 2)
                startActivity(intent)
            }
        }
    }

    private lateinit var navController: NavController
    private lateinit var chatBottomSheet: ChatBottomSheet
    /**
     * Both dialogs are assigned only in the profile action, and their callbacks read them only
     * after that assignment.
     */
    private lateinit var profileDialog: ProfileDialog
    private lateinit var logoutDialog: LogoutDialog
}
