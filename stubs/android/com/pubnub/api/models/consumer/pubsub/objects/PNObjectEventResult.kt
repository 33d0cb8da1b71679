/* Stand-in for the PubNub Kotlin SDK 7.x objects event (see com/pubnub/api/PubNub.kt). */
package com.pubnub.api.models.consumer.pubsub.objects

data class PNObjectEventResult(val channel: String, val event: String?)
