/*
 * Supplies a no-argument callback that does nothing and returns Unit.
 */
package com.lorvonex.se7etak.common_components.dialog

internal object LogoutDialogCallback : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
