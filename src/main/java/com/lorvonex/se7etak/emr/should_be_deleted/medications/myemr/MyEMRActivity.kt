/*
 * Hosts the health-record navigation graph and, when started with a routeId extra, jumps straight
 * to a screen through a deep link. setupViews finds the NavHostFragment, stores its controller in
 * navController, then reads the intent extras. initViewModel creates the activity-scoped
 * MyEMrViewModel that fragments can share. inflateBinding builds the root binding by hand.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.emr.hilt.MyEmrBaseActivity
import app.ui.binding2.RootFrameBinding
import com.lorvonex.se7etak.R

class MyEMRActivity : MyEmrBaseActivity<RootFrameBinding, MyEMrViewModel>() {


    override fun setupViews() {
        // If the fragment under nav_host_fragment is missing or is not a NavHostFragment, this
        // cast throws.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        this.navController = navController
        val extras = intent?.extras
        extras?.let {
            // A missing routeId reads as 0 and matches neither branch. A routeId of 1 with
            // prescriptionId 7 builds the link .../details/7/true.
            if (extras.getInt("routeId") == 1) {
                val request =
                    NavDeepLinkRequest.Builder.fromUri(("android-app://com.lorvonex.se7etak.emr.prescriptions.presentation.details/" + extras.get("prescriptionId") + "/true").toUri()).build()
                navController.navigate(request)
            }
            if (extras.getInt("routeId") == 17) {//For Vitals
                val request =
                    NavDeepLinkRequest.Builder.fromUri("android-app://com.lorvonex.se7etak.emr.ui.add_vitals/add".toUri()).build()
                navController.navigate(request)
            }
        }
    }


    override fun initViewModel() {

        viewModel = ViewModelProvider(
            this
        ).get(MyEMrViewModel::class.java)
    }

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_my_emr, null, false)
        val navHostFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment)
        // A layout lacking nav_host_fragment fails here, with the exception naming that resource.
        if (navHostFragment == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return RootFrameBinding(view as ConstraintLayout, navHostFragment)
    }

    /**
     * The property is lateinit, so reading it before setupViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
}
