/*
 * Runs the PSP subscription upload on the IO dispatcher and returns its Resource as Any?. The
 * delegate's provider must be a PspApiProvider, or the cast throws before any request.
 */
package com.lorvonex.se7etak.psp.data

import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subscription.PspApiDelegate
import subscription.PspApiProvider

class PspSubscriptionRepoCall(
    private val source: PspApiDelegate, private val payload: PSPSubscriptionPayload
) {

    suspend operator fun invoke(): Any? {
        val subscription = source.provider as PspApiProvider
        return withContext(Dispatchers.IO) {
            PspSubscriptionRemoteCall(subscription, payload).invoke()
        }
    }
}
