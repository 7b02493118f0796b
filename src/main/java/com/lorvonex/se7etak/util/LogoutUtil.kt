/*
 * Changes the API base URL and restarts the app at its splash screen through an implicit intent
 * limited to the app's own package, then finishes the current activity. When isPhoneVerified is
 * true, the supplied call runs first and the switch waits for its LiveData to emit.
 */
package com.lorvonex.se7etak.util

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import app.network2.ApiClient

fun <V : ViewBinding, VM : BaseViewModel> switchEnvironment(
    classs: BaseFragment<V, VM>,
    baseUrl: String,
    call: () -> LiveData<BaseResponse<SuccessResponse>>
) {
    classs.hideKeyboard()

    // A signed-in user is logged out through the call before the environment changes
    if (!classs.viewModel.prefRepo.userPref.isPhoneVerified()) {
        classs.hideProgress()

        ApiClient.setBaseUrl(baseUrl)
        classs.startActivity(
            Intent("com.lorvonex.se7etak.ui.splash.main.open")
                .setPackage(classs.requireActivity().packageName)
        )
        classs.requireActivity().finish()
    } else {
        // Every emission triggers the switch, whatever the response holds, and the observer is
        // tied to the fragment's lifecycle.
        val data = call.invoke()

        data.observe(
            classs
        ) {
            classs.hideProgress()

            // Runs before the base URL change and the restart, so the splash screen reads the
            // cleared session.
            classs.viewModel.prefRepo.userPref.clearSession()

            ApiClient.setBaseUrl(baseUrl)

            classs.startActivity(
                Intent("com.lorvonex.se7etak.ui.splash.main.open")
                    .setPackage(classs.requireActivity().packageName)
            )
            classs.requireActivity().finish()
        }
    }
}
