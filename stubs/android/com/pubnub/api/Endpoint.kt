/* Stand-in for the PubNub Kotlin SDK 7.x Endpoint (see PubNub.kt): a request run now (sync) or on a worker thread (async). */
package com.pubnub.api

import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import java.util.concurrent.Executors

class Endpoint<Input, Output> internal constructor(private val call: () -> Output) {
    fun sync(): Output? = call()

    fun async(callback: (result: Output?, status: PNStatus) -> Unit) {
        WORKERS.execute {
            val result = try {
                call()
            } catch (e: Exception) {
                val exception = e as? PubNubException ?: PubNubException(e.toString(), 0)
                // Errors map only to access denied (HTTP 403) or unknown, where the real SDK
                // reports more categories, such as timeouts or bad requests.
                val category = if (exception.statusCode == 403) PNStatusCategory.PNAccessDeniedCategory else PNStatusCategory.PNUnknownCategory
                callback(null, PNStatus(category, true, exception))
                return@execute
            }
            callback(result, PNStatus(PNStatusCategory.PNAcknowledgmentCategory, false))
        }
    }

    private companion object {
        val WORKERS = Executors.newCachedThreadPool { Thread(it, "pubnub-worker").apply { isDaemon = true } }
    }
}

class PubNubException(val errorMessage: String, val statusCode: Int) : Exception(errorMessage)
