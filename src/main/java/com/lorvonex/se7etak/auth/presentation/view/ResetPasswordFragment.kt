package com.lorvonex.se7etak.auth.presentation.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.core.utils.ValidationUtil
import app.common.LocalizationManager
import app.ui.binding2.FragmentResetPasswordBinding
import auth.navigation.HiltResetPasswordFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel

class ResetPasswordFragment : HiltResetPasswordFragment<FragmentResetPasswordBinding, AuthHostViewModel>() {
    override fun createBinding(): ViewBinding = FragmentResetPasswordBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Scoped to the activity so this fragment shares the host's AuthHostViewModel and its
        // session.
        viewModel = ViewModelProvider(requireActivity()).get(AuthHostViewModel::class.java)
    }

    override fun onFragmentCreated() {
        val b = binding as FragmentResetPasswordBinding
        // No back button here; the only way forward is submitting the reset.
        b.layoutAppBar.backButton.visibility = View.GONE
        b.layoutAppBar.titleView.text =
            LocalizationManager.instance.getString(R.string.reset_password)
        b.btnResetPassword.setOnClickListener {
            val password = b.editCreatePassword.text.toString()
            val confirmPassword = b.editConfirmPassword.text.toString()
            // The password is validated first. The match check runs only when validation passes,
            // so a validation message takes priority over a mismatch message.
            val validate = ValidationUtil.validate(password, ValidationUtil.ValidationType.PASSWORD)
            if (!validate.first) {
                ResetPasswordErrorListener(this).invoke(LocalizationManager.instance.getString(validate.second))
            } else if (password == confirmPassword) {
                ResetPasswordSubmitAction(this).invoke()
            } else {
                ResetPasswordErrorListener(this).invoke(
                    LocalizationManager.instance.getString(R.string.password_fields_dont_match)
                )
            }
        }
    }

    /**
     * The session is cleared whenever this fragment is destroyed, whether or not the reset
     * succeeded.
     */
    override fun onDestroy() {
        super.onDestroy()
        (viewModel as AuthHostViewModel).prefRepo.userPref.clearSession()
    }
}
