/*
 * Reads the trimmed password and hands it, with a fresh LiveData, to
 * AuthHostViewModel.resetPassword. When the result is true, it shows a success message and
 * navigates to the login screen.
 */
package com.lorvonex.se7etak.auth.presentation.view

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.common.LocalizationManager
import app.ui.binding2.FragmentResetPasswordBinding
import auth.navigation.ActionResetPasswordFragmentToLoginFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel

class ResetPasswordSubmitAction(
    private val fragment: ResetPasswordFragment
) :
    () -> Unit {
    override fun invoke() {
        fragment.showLoading()
        val password =
            (fragment.binding as FragmentResetPasswordBinding).editCreatePassword.text.toString().trim()
        // A new LiveData is created on each invocation and observed with the fragment as lifecycle
        // owner, so every click adds its own observer.
        val validationLiveData = MutableLiveData<Boolean>()
        (fragment.viewModel as AuthHostViewModel).resetPassword(password, validationLiveData)
        validationLiveData.observe(fragment) {
            // Loading is hidden for either result. A false result only hides the loading indicator
            // and stays on this screen.
            fragment.hideLoading()
            if (it) {
                fragment.showMessage(LocalizationManager.instance.getString(R.string.password_reset_succefully))
                fragment.findNavController()
                    .navigate(ActionResetPasswordFragmentToLoginFragment(true))
            }
        }
    }
}
