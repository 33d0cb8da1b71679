/* Stand-in for the PubNub Kotlin SDK 7.x message-action event (see com/pubnub/api/PubNub.kt). */
package com.pubnub.api.models.consumer.pubsub.message_actions

import com.pubnub.api.models.consumer.message_actions.PNMessageAction

data class PNMessageActionResult(val event: String, val channel: String, val messageAction: PNMessageAction)
