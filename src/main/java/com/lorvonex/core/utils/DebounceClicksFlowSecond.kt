/*
 * Runs the optional action on each click; a null action is skipped.
 */
package com.lorvonex.core.utils

public class DebounceClicksFlowSecond(private val action: (() -> Unit)?) {

    public suspend operator fun invoke(click: Unit) {
        action?.invoke()
    }
}
