/*
 * Hides the login fragment's loading indicator, then shows the received string as a message.
 */
package com.lorvonex.se7etak.auth.presentation.view

class ForgotPasswordAction(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(number: String) {
        fragment.hideLoading()
        fragment.showMessage(number)
    }
}
