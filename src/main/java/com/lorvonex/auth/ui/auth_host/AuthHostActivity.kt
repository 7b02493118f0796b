/*
 * Hosts the authentication navigation graph inside the AuthHostBaseActivity framework, supplying
 * the view binding, an activity-scoped AuthHostViewModel and a lookup of the NavHostFragment.
 */
package com.lorvonex.auth.ui.auth_host

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.modules.auth.databinding.ActivityAuthHostBinding
import app.modules.auth.ui.host.AuthHostBaseActivity
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the authentication navigation graph.
 */
@AndroidEntryPoint
class AuthHostActivity : AuthHostBaseActivity<ActivityAuthHostBinding, AuthHostViewModel>() {

    override fun setupViews() {
        // The cast throws if the layout has no fragment with this id or it is not a
        // NavHostFragment.
        val navHostFragment = this.supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment_auth
        ) as NavHostFragment
        navHostFragment.navController
    }

    override fun setupViewModel() {
        // Scoped to this activity, so fragments requesting AuthHostViewModel through
        // requireActivity() receive this same instance.
        viewModel = ViewModelProvider(this)[AuthHostViewModel::class.java]
    }

    override fun createBinding(): ViewBinding {
        return ActivityAuthHostBinding.inflate(layoutInflater)
    }
}
