/*
 * Lists the PubNub message event types, mapping each dotted wire string to a constant through
 * @Json. With generateAdapter = false Moshi uses its standard enum adapter, which matches those
 * names and fails on any unrecognized string.
 */
package com.dranebex.core.models.pubnub

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class KusPubnubMessageEventType {
    @Json(name = "dranebex.app.chat.session.end")
    CONVERSATION_ENDED,

    @Json(name = "dranebex.app.chat.message.receive")
    USER_MESSAGE_RECEIVED,

    @Json(name = "dranebex.app.chat.message.send")
    AGENT_MESSAGE_RECEIVED,

    @Json(name = "dranebex.app.chat.session.unread")
    UNREAD_TIMESTAMP,

    @Json(name = "dranebex.app.chat.session.update")
    SESSION_UPDATE,

    @Json(name = "dranebex.app.chat.csat.send")
    CSAT,

    @Json(name = "dranebex.assistant.chat.session.end")
    ASSISTANT_ENDED,

    @Json(name = "dranebex.app.chat.session_merge.create")
    CONVERSATION_MERGED,
}
