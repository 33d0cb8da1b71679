package com.dranebex.core.models.pubnub

import com.squareup.moshi.JsonClass

/**
 * Event type of a PubNub message, read from its "name" and "eventType" fields.
 */
@JsonClass(generateAdapter = true)
internal data class KusPubnubMessageEvent(
        val name: KusPubnubMessageEventType,
        val eventType: KusPubnubMessageEventType?
)
