/*
 * Receives an ErrorResponse2 and does nothing, for Rx calls whose emitted value is unused.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import io.reactivex.functions.Consumer
import payment.model.ErrorResponse2

object IgnoreSuccessConsumer : Consumer<ErrorResponse2> {
    override fun accept(t: ErrorResponse2?) {
        // The result is ignored
    }
}
