/*
 * Adapts ResetPasswordFragment.showError into a (String) -> Unit error callback.
 */
package com.lorvonex.se7etak.auth.presentation.view

class ResetPasswordErrorListener(
    private val fragment: ResetPasswordFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.showError(it)
    }
}
