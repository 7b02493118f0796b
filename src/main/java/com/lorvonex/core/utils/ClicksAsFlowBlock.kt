package com.lorvonex.core.utils

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public class ClicksAsFlowBlock(private val view: View) {

    // Sends every click into the flow until the collector stops, then detaches the listener.
    public suspend operator fun invoke(
        scope: ProducerScope<Unit>,
    ) {
        // trySend doesn't suspend the listener; a click the channel can't accept is dropped.
        view.setOnClickListener { scope.trySend(Unit) }
        scope.awaitClose { view.setOnClickListener(null) }
    }
}
