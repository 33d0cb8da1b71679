/*
 * Declares the contract for the realtime messaging layer. It covers setup and reset, presence and
 * typing signals, read receipts, unread counts, channel listing, message history, delivery marking
 * and push registration. Most members are suspend functions; several wrap their outcome in
 * KusResult, while others return plain maps, pairs or nothing.
 */
package com.dranebex.core.network.services

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.pubnub.KusPresenceEvent

internal interface KusPubnubApi {
    suspend fun initAndSubscribe(): Boolean
    fun resetPubnub()
    fun sendPresenceActivity(presenceEvent: KusPresenceEvent)
    suspend fun sendTypingStatus(typingStatus: KusTypingStatus, channelName: String): KusResult<Boolean>
    /**
     * Returns a map keyed by channel name with a Long timestamp per channel.
     */
    suspend fun getLastReadTimestamp(channelNames: List<String>): Map<String, Long>
    suspend fun checkOrSubscribe()
    fun subscribeChannel(channelName: String)
    suspend fun addSatisfactionRating(satisfaction: KusSatisfaction, channelName: String)
    suspend fun storeReadReceipt(channelName: String): KusResult<Boolean>
    suspend fun fetchUnreadCountMap(): Map<String, Int>
    suspend fun fetchAllChannelList(): KusResult<List<String>>
    suspend fun fetchActiveChannelList(): KusResult<List<String>>
    suspend fun fetchMessagesWithoutDeliveryAction(channelName: String): Pair<String, List<KusChatMessage>>
    /**
     * startTimeToken defaults to null, so callers may omit it; the items come back as an untyped
     * list inside a KusResult.
     */
    suspend fun getChatHistory(
        channelName: String,
        startTimeToken: Long? = null
    ): KusResult<List<Any>>

    /**
     * This member is not suspend, and it returns null when no id is produced for the given name.
     */
    fun channelIdFromChannelName(channelName: String): String?
    suspend fun registerDeviceToken(deviceToken: String): KusResult<Boolean>
    suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean>
    suspend fun markAsDelivered(messageTimeToken: Long, channelName: String)
}
