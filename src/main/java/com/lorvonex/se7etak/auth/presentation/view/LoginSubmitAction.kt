/*
 * Collects the login form and starts a credential login. The trimmed email-or-phone, the password
 * and the stored notification token become a UserPayload kept on the fragment. Its phone is copied
 * to fragment.phone before AuthAction.Login is sent.
 */
package com.lorvonex.se7etak.auth.presentation.view

import app.auth.AuthAction
import com.lorvonex.core.shared_pref.model.UserPayload
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel
import app.common.TextInputUtils

class LoginSubmitAction(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        val email = TextInputUtils.trimmedText(fragment.binding.editEmailOrPhone)
        val password = TextInputUtils.trimmedText(fragment.binding.editPassword)
        val token = (fragment.viewModel as AuthHostViewModel).prefRepo.userPref.getNotificationToken()

        // Kept on the fragment so that a verified login can persist it, and so that the failure
        // path can reuse the phone.
        fragment.userPayload =
            UserPayload(password = password, phone = email, deviceTokenId = token)
        fragment.phone = fragment.userPayload.phone
        val vm = fragment.viewModel as AuthHostViewModel
        vm.onAction(AuthAction.Login(fragment.userPayload))
    }
}
