/*
 * Hosts the app's bottom navigation and its navigation graph, and sends the user to a start
 * screen. The binding is built by hand from the layout, and setup runs in a fixed order: the
 * NavController and the current user are set first, then the listeners are attached, the EMR popup
 * may be shown, and finally handleRoute runs. handleRoute picks the menu and home destination from
 * the user's insurance type through homeOf, then reads a routeId from the launch intent to open a
 * deeper screen. A collector on DataStoreManager's refresh flag runs the refresh and routing again
 * whenever that flag turns true, so the menu and home follow a changed user.
 */
package com.lorvonex.se7etak.home.presentaion

import android.content.Intent
import android.util.Log
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import app.booking.journey.ActionDispatcher
import androidx.viewbinding.ViewBindings
import app.ui.binding2.BottomNavBinding
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.util.DataStoreManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui.dialog2.ShowEmrPopupDialog
import home.ui.HiltHostActivity
import home.ui.HostNavigationListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationHelper

class HostActivity : HiltHostActivity<BottomNavBinding, AnyViewModel>() {

    /**
     * Assigned in initViews before handleRoute first runs, and handleRoute uses it both at startup
     * and on every refresh.
     */
    lateinit var navController: NavController

    @Inject
    lateinit var dataStoreManager: DataStoreManager


    companion object {
        const val DEFAULT_ROUTE_ID = 0

        /**
         * The bottom-navigation menu and the home destination of an insurance type: 1 LCA, 2 TPA,
         * 0 walk-in, null (no user) or any other value guest.
         */
        fun homeOf(insuranceType: Int?): Pair<Int, Int> = when (insuranceType) {
            1 -> R.menu.lca_bottom_nav_menu to R.id.homeLcaFragment
            2 -> R.menu.tpa_bottom_nav_menu to R.id.homeTpaFragment
            0 -> R.menu.walk_in_bottom_nav_menu to R.id.homeLcaFragment
            else -> R.menu.guest_bottom_nav_menu to R.id.homeLcaFragment
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(AnyViewModel::class.java)
    }

    override fun inflateBinding(): BottomNavBinding {
        val view = layoutInflater.inflate(R.layout.activity_host, null, false)
        // This records which lookup failed, so the exception names the missing view: it starts as
        // the bottom bar and moves to nav_fragment once the bottom bar is found.
        var missingId = R.id.bottom_navigation_view
        val bottomNavigationView =
            ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation_view)
        if (bottomNavigationView != null) {
            missingId = R.id.nav_fragment
            val navFragmentView =
                ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_fragment)
            if (navFragmentView != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return BottomNavBinding(view as LinearLayout, bottomNavigationView, navFragmentView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {


        // The cast fails unless the fragment in nav_fragment is a NavHostFragment.
        val navFragment =
            supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
        navController = navFragment.navController
        // NavigationHelper keeps its own reference to the user, and refreshUser brings it up to
        // date later.
        NavigationHelper.currentUser = viewModel.currentUser

        viewModel.loadCityName()

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(ActionDispatcher(this))

        navController.addOnDestinationChangedListener(HostNavigationListener(this))

        // After the popup is shown, the flag is cleared and the user is saved back, so the stored
        // user no longer asks for the popup.
        if (viewModel.currentUser?.showEmrPopup == true) {
            ShowEmrPopupDialog(this) {
                startActivity(Intent("com.lorvonex.se7etak.emr.ui.myemr.open").setPackage(packageName))
            }.apply {
                show()
            }
            val user = viewModel.currentUser
            user?.showEmrPopup = false
            viewModel.prefRepo.userPref.setUserModel(user)
        }

        // Null and false values are ignored. After a true value, the flag is written back as
        // false, so the same signal does not refresh and route again.
        lifecycleScope.launch {
            dataStoreManager.shouldRefreshUserFlow.collect {
                if (it == true) {
                    refreshUser()
                    handleRoute()
                    dataStoreManager.shouldRefreshUser(false)
                }
            }
        }

        handleRoute()

        Log.d(
            "rrr",
            "onActivityCreated: routeId ${intent.getIntExtra("routeId", DEFAULT_ROUTE_ID)}"
        )

    }

    /** The session already holds the refreshed user (the push saved it); the helper takes it over. */
    private fun refreshUser() {
        NavigationHelper.currentUser = viewModel.currentUser
    }

    private fun handleRoute() {
        val (menuRes, home) = homeOf(viewModel.currentUser?.insuranceType)
        with(binding.bottomNavigationView) {
            // inflateMenu adds its items to the existing menu, so the menu is cleared first to
            // keep a changed insurance type from leaving the old items alongside the new ones.
            menu.clear()
            inflateMenu(menuRes)
        }
        // Removing the home destination and everything above it, then navigating to it, leaves a
        // fresh home at the top, even when the home destination changes from homeTpaFragment to
        // homeLcaFragment.
        navController.popBackStack(home, true)
        navController.navigate(home)
        // Route id passed with the launch intent
        val routeId = intent.getIntExtra("routeId", DEFAULT_ROUTE_ID)
        Log.d("rrr", "handleRoute: $routeId")
        // Any route id without a branch, including the default 0, leaves the user on the home
        // destination.
        when (routeId) {
            5 ->
                navController.navigate(
                    "android-app://com.lorvonex.se7etak.profile/".toUri().let {
                        NavDeepLinkRequest.Builder
                            .fromUri(it)
                            .build()
                    },
                )

            3 ->
                navController.navigate(
                    "android-app://com.lorvonex.se7etak.service/".toUri().let {
                        NavDeepLinkRequest.Builder
                            .fromUri(it)
                            .build()
                    },
                )
                    .also {
                        // The deep link does not move the bottom bar's highlight, so the service
                        // tab is selected by hand.
                        binding.bottomNavigationView.selectedItemId =
                            R.id.lcaServiceFragment
                    }

            2 ->
                navController.navigate(
                    R.id.lcaRequestsFragment,
                    bundleOf("requestTypeId" to 0),
                )

            13 ->
                navController.navigate(
                    R.id.lcasubscriptionFragment
                )

            4 ->
                navController.navigate(R.id.emergencyFragment)

            // This opens a separate activity by class name instead of a destination in the graph.
            15 ->
                startActivity(Intent().setClassName(this, "com.lorvonex.se7etak.setup_account.SetupAccountActivity"))
            14 ->
                navController.navigate(R.id.loginFragment)
            21 ->
                navController.navigate(R.id.subscriptionRenewalFragment)
            12 -> navController.navigate(R.id.labTestRequestFragment)
            16,
            17,
            -> {
                // Both ids open the EMR screen in another activity, which receives the routeId so
                // it can pick the section itself.
                val intent = Intent("com.lorvonex.se7etak.emr.ui.myemr.open").setPackage(packageName)
                intent.putExtra("routeId", routeId)
                startActivity(intent)

            }
            // Only users whose insurance type is neither 1 nor 2 (walk-in, guest or no user) reach
            // the staff id screen; LCA and TPA users stay on home.
            20 ->
                if (viewModel.currentUser?.insuranceType != 1 && viewModel.currentUser?.insuranceType != 2)
                    navController.navigate(R.id.staffIdFragment)
            // A program's details (a PSP push), the program's id in extraRouteId.
            10 ->
                navController.navigate(
                    "android-app://com.lorvonex.psp.ui.program_details/${intent.getIntExtra("extraRouteId", 1)}".toUri().let {
                        // If extraRouteId is missing, program 1 is opened.
                        NavDeepLinkRequest.Builder
                            .fromUri(it)
                            .build()
                    },
                )

        }


    }

}
