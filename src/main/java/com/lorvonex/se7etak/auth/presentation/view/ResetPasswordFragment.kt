/*
 * Shows the reset-password screen backed by the activity-scoped AuthHostViewModel. It hides the
 * back button and sends reset-button clicks through ClickDispatcher.
 */
package com.lorvonex.se7etak.auth.presentation.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.clicks.ClickDispatcher
import app.common.LocalizationManager
import app.ui.binding2.FragmentResetPasswordBinding
import auth.navigation.HiltResetPasswordFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel

class ResetPasswordFragment : HiltResetPasswordFragment<FragmentResetPasswordBinding, AuthHostViewModel>() {
    override fun createBinding(): ViewBinding = FragmentResetPasswordBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Because the ViewModel is scoped to the activity, this fragment shares the
        // AuthHostViewModel instance that AuthHostActivity uses.
        viewModel = ViewModelProvider(requireActivity()).get(AuthHostViewModel::class.java)
    }

    override fun onFragmentCreated() {
        val b = binding as FragmentResetPasswordBinding
        b.layoutAppBar.backButton.visibility = View.GONE
        b.layoutAppBar.titleView.text =
            LocalizationManager.instance.getString(R.string.reset_password)
        b.btnResetPassword.setOnClickListener(ClickDispatcher(this))
    }

    /**
     * The session is cleared whenever this fragment is destroyed, including after a successful
     * reset navigates back to login.
     */
    override fun onDestroy() {
        super.onDestroy()
        (viewModel as AuthHostViewModel).prefRepo.userPref.clearSession()
    }
}
