/*
 * Discards each Throwable it receives, letting an Rx error be dropped silently.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable?> {
    override fun accept(throwable: Throwable?) {
        // The error is ignored
    }
}
