/* Stand-in for the PubNub Kotlin SDK 7.x message action (see com/pubnub/api/PubNub.kt). */
package com.pubnub.api.models.consumer.message_actions

data class PNMessageAction(val type: String, val value: String, val messageTimetoken: Long) {
    var uuid: String? = null
}
