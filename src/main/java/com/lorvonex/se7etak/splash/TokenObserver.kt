package com.lorvonex.se7etak.splash

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.click.ProminentDisclosureDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Decides where the splash goes once the configuration is loaded: the prominent-disclosure notice
 * must have been accepted first; then a signed-in user (verified phone) goes home, anyone else
 * signs in to Firebase anonymously and goes home as a guest.
 */
class TokenObserver(private val activity: SplashActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value != true) return
        val viewModel = activity.viewModel
        viewModel.getProminentDisclosure()
        activity.lifecycleScope.launch {
            val accepted = viewModel.prominentDisclosure.first { !it.isLoading }.data == true
            if (accepted) {
                openHome()
            } else {
                ProminentDisclosureDialog(activity, {
                    viewModel.setProminentDisclosure(true)
                    openHome()
                }, {
                    // Without consent the app does not go on; the notice shows again next start.
                    viewModel.setProminentDisclosure(false)
                    activity.finish()
                }).show()
            }
        }
    }

    private fun openHome() {
        val viewModel = activity.viewModel
        if (!viewModel.prefRepo.userPref.isPhoneVerified()) viewModel.firebaseSignInAnonymously()
        activity.startActivity(
            Intent("com.lorvonex.se7etak.ui.main.open").setPackage(activity.packageName)
        )
        activity.finish()
    }
}
