/*
 * A function object whose invoke does nothing and returns Unit.
 */
package com.lorvonex.core.dialog

object SuccessDialog2 : () -> Unit {
    override fun invoke() {

    }
}
