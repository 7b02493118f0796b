/*
 * Hosts the EMR navigation graph and, when started with extras whose routeId is 1, navigates to
 * the prescription details destination through a deep link.
 */
package com.lorvonex.se7etak.emr.ui.myemr

import android.net.Uri

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment

import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.ActivityMyEmrBinding
import com.lorvonex.core.base.BaseActivity
class MyEMRActivity : BaseActivity<MyEMrViewModel>() {

    override fun initViews() {
        intent?.extras?.let {
            // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
            val navHostFragment: NavHostFragment = supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment
            var navController = navHostFragment.navController

            // Open the prescription details screen when launched for a prescription
            if (it.get("routeId") == 1) {
                // For prescriptionId 42 the URI ends in details/42/true, which must match a deep
                // link in the graph or navigate throws.
                navController.navigate(
                    NavDeepLinkRequest.Builder.fromUri(
                        Uri.parse("android-app://com.lorvonex.se7etak.emr.ui.prescriptions.presentation.details/${it.get("prescriptionId")}/true")
                    ).build()
                )
            }

        }

    }

    override fun initViewModel() {
        // Scoping the provider to this activity keeps one MyEMrViewModel across configuration
        // changes.
        attachViewModel(ViewModelProvider(this).get(MyEMrViewModel::class.java))
    }

    override fun inflateBinding(): ActivityMyEmrBinding = ActivityMyEmrBinding.inflate(layoutInflater)

}
