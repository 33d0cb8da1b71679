/* Stand-in for the PubNub Kotlin SDK 7.x subscribe listener (see PubNub.kt). */
package com.pubnub.api.callbacks

import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.pubnub.api.models.consumer.pubsub.objects.PNObjectEventResult

/**
 * In this stub PubNub calls only status, message and signal, so presence, message-action and
 * objects events never arrive, unlike the real SDK.
 */
abstract class SubscribeCallback {
    abstract fun status(pubnub: PubNub, pnStatus: PNStatus)
    open fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {}
    open fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {}
    open fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {}
    open fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {}
    open fun objects(pubnub: PubNub, pnObjectEventResult: PNObjectEventResult) {}
}
