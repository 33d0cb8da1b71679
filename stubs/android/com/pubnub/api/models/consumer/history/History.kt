/* Stand-in for the PubNub Kotlin SDK 7.x history results (see com/pubnub/api/PubNub.kt). */
package com.pubnub.api.models.consumer.history

import com.google.gson.JsonElement

data class PNHistoryResult(val messages: List<PNHistoryItemResult>, val startTimetoken: Long, val endTimetoken: Long)

data class PNHistoryItemResult(val entry: JsonElement, val timetoken: Long? = null)

data class PNFetchMessagesResult(val channels: Map<String, List<PNFetchMessageItem>>)

data class PNFetchMessageItem(
    val uuid: String?,
    val message: JsonElement,
    val timetoken: Long,
    val actions: Map<String, Map<String, List<Action>>>? = null
) {
    data class Action(val uuid: String, val actionTimetoken: String)
}
