/*
 * Runs the optional action on each click; a null action does nothing.
 */
package com.lorvonex.core.utils

public class DebounceClicksFlowFirst(private val action: (() -> Unit)?) {

    public suspend operator fun invoke(click: Unit) {
        action?.invoke()
    }
}
