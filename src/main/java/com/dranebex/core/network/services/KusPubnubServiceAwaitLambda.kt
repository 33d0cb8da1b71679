/*
 * Completes a suspended PubNub call from its async callback. An error status is logged through the
 * service and resumes the continuation with an exception; a success resumes it with the result,
 * which may be null.
 */
package com.dranebex.core.network.services

import com.dranebex.core.exception.KusAuthorizationException
import com.pubnub.api.Endpoint
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback for an asynchronous PubNub call: resumes [cont] with the result,
 * or with an exception when the call reported an error.
 */
internal class KusPubnubServiceAwaitInlinedSuspendCancellableCoroutineLambda1<Output>(
    private val cont: CancellableContinuation<Output?>,
    private val service: KusPubnubService,
    private val endpoint: Endpoint<*, Output>
) : (Output?, PNStatus) -> Unit {

    override fun invoke(result: Output?, status: PNStatus) {
        if (status.error) {
            service.logError(status)
            // Access denied maps to KusAuthorizationException. Other errors use the status
            // exception, or an IllegalStateException naming the category when there is none.
            if (status.category == PNStatusCategory.PNAccessDeniedCategory) {
                cont.resumeWithException(KusAuthorizationException("Access denied to Pubnub. Call Auth endpoint"))
            } else {
                // fillInStackTrace records the callback thread's current stack into the exception
                // before it is thrown in the coroutine.
                val error = status.exception?.fillInStackTrace()
                    ?: IllegalStateException("Pubnub call failed: ${status.category}")
                cont.resumeWithException(error)
            }
        } else {
            cont.resume(result)
        }
    }
}
