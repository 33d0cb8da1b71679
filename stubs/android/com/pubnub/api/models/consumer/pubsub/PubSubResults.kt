/* Stand-in for the PubNub Kotlin SDK 7.x subscribe events (see com/pubnub/api/PubNub.kt). */
package com.pubnub.api.models.consumer.pubsub

import com.google.gson.JsonElement

data class PNMessageResult(
    val channel: String,
    val subscription: String?,
    val timetoken: Long?,
    val publisher: String?,
    val message: JsonElement
)

data class PNSignalResult(
    val channel: String,
    val subscription: String?,
    val timetoken: Long?,
    val publisher: String?,
    val message: JsonElement
)

data class PNPresenceEventResult(val event: String?, val uuid: String?, val channel: String?)
