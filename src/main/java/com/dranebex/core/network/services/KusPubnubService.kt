/*
 * Keeps a customer's realtime chat connection. initAndSubscribe loads the chat settings and calls
 * the auth endpoint. It then builds three kinds of PubNub client, all sharing one listener: a
 * conversation client and a meta client on the shared keyset, and one push client per org keyset.
 * The conversation client serves history, publishing, read receipts, unread counts and delivery
 * actions. The meta client carries presence, typing signals and extra subscriptions. Every PubNub
 * call waits on the await extension, and resetPubnub destroys the clients and clears the customer
 * id.
 */
package com.dranebex.core.network.services

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.models.pubnub.asChatMessage
import com.dranebex.core.models.pubnub.asList
import com.dranebex.core.models.pubnub.asMapOfChannelWithTimeToken
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.api.KusPubNubAuthBody
import com.dranebex.core.network.api.KusPubnubDranebexApi
import com.dranebex.core.repository.KusChatSettingRepository
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.core.utils.log.KusLog
import com.google.gson.JsonParser
import com.pubnub.api.Endpoint
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.net.URL

const val KUS_PUBNUB_SYSTEM_UUID = "system"

/**
 * The realtime side of the chat: one PubNub client for the conversation channels, one for the meta
 * channels (session events, typing signals, presence) and one per org keyset for push registrations.
 */
internal class KusPubnubService(
    private val pubnubDranebexApi: KusPubnubDranebexApi,
    private val chatService: KusClientChatApi,
    private val chatSettingRepository: KusChatSettingRepository,
    private val trackingTokenRepository: KusTrackingTokenRepository,
    internal val sharedPreferences: KusSharedPreferences,
    private val moshi: Moshi,
    private val baseUrl: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusPubnubApi {
    /**
     * Conversation client; before initAndSubscribe any read throws
     * UninitializedPropertyAccessException, which the try-wrapped methods turn into an error
     * result or an empty map and the others pass on.
     */
    lateinit var _pubnubConvo: PubNub
    lateinit var _pubnubMeta: PubNub
    /**
     * One push client per org keyset, in keyset order; the list is empty when the settings carry
     * no org keysets.
     */
    lateinit var _pushNotificationPubnub: List<PubNub>
    /**
     * Must be assigned before initAndSubscribe, because createPubnub attaches it to every client;
     * if it is unset, that access throws and initialization returns false.
     */
    lateinit var listener: SubscribeCallback

    /**
     * Null before initialization and after resetPubnub; channel names built from it then start
     * with the text null.
     */
    private var customerId: String? = null

    /**
     * Returns true only when settings and a customer id exist and no step throws; an exception is
     * logged and yields false, possibly after some clients were already replaced.
     */
    override suspend fun initAndSubscribe(): Boolean = withContext(ioDispatcher) {
        try {
            // A missing setting or customer id ends with false before any existing client is
            // destroyed.
            val settings = chatSettingRepository.getChatSettings().dataOrNull ?: return@withContext false
            // The response is not read; only a thrown exception stops initialization here.
            pubnubDranebexApi.postPubnubAuth(KusPubNubAuthBody())
            val uuid = trackingTokenRepository.getCustomerId() ?: return@withContext false
            // Old clients are destroyed before new ones are made; customerId is set after this
            // call because resetPubnub clears it.
            resetPubnub()
            customerId = uuid
            _pubnubConvo = createPubnub(settings.sharedPubNubKeySet, uuid)
            _pubnubMeta = createPubnub(settings.sharedPubNubKeySet, uuid)
            _pushNotificationPubnub = settings.orgPubNubKeysets.orEmpty().map { createPubnub(it, uuid) }
            _pubnubMeta.subscribe(channels = listOf("$uuid-${KusChannelType.META_CUSTOMER.value}"))
            // The conversation client is assigned by now, so checkOrSubscribe subscribes channels
            // instead of calling initAndSubscribe again.
            checkOrSubscribe()
            true
        } catch (e: Exception) {
            KusLog.kusLogError("Error while initializing pubnub", e)
            false
        }
    }

    /**
     * Uses uuid as the user id, the keyset's keys, and the current tracking token as auth key,
     * which is null when there is none.
     */
    private fun createPubnub(keySet: KusChatSetting.PubNubKeySet, uuid: String): PubNub {
        // A malformed baseUrl throws here, and initAndSubscribe turns that into false.
        val url = URL(baseUrl)
        val configuration = PNConfiguration(uuid).apply {
            publishKey = keySet.publishKey
            subscribeKey = keySet.subscribeKey
            authKey = trackingTokenRepository.getToken()?.token
            // authority keeps the port, so a base URL with host h and port 8443 gives origin
            // h:8443; secure is true only for https.
            origin = url.authority
            secure = url.protocol == "https"
        }
        return PubNub(configuration).apply { addListener(listener) }
    }

    /**
     * The isInitialized checks keep a first call from throwing; the fields still hold the
     * destroyed clients afterwards, so later isInitialized checks stay true.
     */
    override fun resetPubnub() {
        if (this::_pubnubConvo.isInitialized) _pubnubConvo.destroy()
        if (this::_pubnubMeta.isInitialized) _pubnubMeta.destroy()
        if (this::_pushNotificationPubnub.isInitialized) _pushNotificationPubnub.forEach { it.destroy() }
        customerId = null
    }

    override fun sendPresenceActivity(presenceEvent: KusPresenceEvent) {
        if (!this::_pubnubMeta.isInitialized) return
        // Fire and forget: the state map with key status is set without suspending, and an error
        // status is only logged.
        _pubnubMeta.setPresenceState(listOf("${customerId}-${KusChannelType.META_CUSTOMER.value}"), mapOf("status" to presenceEvent.title))
            .async { _, status -> if (status.error) logError(status) }
    }

    override suspend fun sendTypingStatus(typingStatus: KusTypingStatus, channelName: String): KusResult<Boolean> = try {
        // Moshi turns the status into a JSON value tree for the signal; a null from the adapter
        // trips !!, and like any failure it becomes KusResult.Error.
        _pubnubMeta.signal(channelName, moshi.adapter(KusTypingStatus::class.java).toJsonValue(typingStatus)!!).await()
        KusResult.Success(true)
    } catch (e: Exception) {
        KusLog.kusLogError("Error while sending typing status", e)
        KusResult.Error(e)
    }

    override suspend fun getLastReadTimestamp(channelNames: List<String>): Map<String, Long> = try {
        // An empty list returns without a request, and a failure also returns an empty map, which
        // looks the same as having no entries.
        if (channelNames.isEmpty()) emptyMap()
        else _pubnubConvo.fetchMessages(channelNames).await()?.asMapOfChannelWithTimeToken(customerId.orEmpty()) ?: emptyMap()
    } catch (e: Exception) {
        KusLog.kusLogError("Error while fetching read receipts", e)
        emptyMap()
    }

    /** Subscribes the conversation channels that are not subscribed yet, initializing first when needed. */
    override suspend fun checkOrSubscribe() {
        // The full init ends by calling this method again, so returning here avoids a second
        // subscription; a failed channel fetch leaves subscriptions unchanged.
        if (!this::_pubnubConvo.isInitialized) {
            initAndSubscribe()
            return
        }
        (fetchAllChannelList() as? KusResult.Success)?.let { _pubnubConvo.subscribe(channels = it.data) }
    }

    override fun subscribeChannel(channelName: String) {
        _pubnubMeta.subscribe(channels = listOf(channelName))
    }

    override suspend fun addSatisfactionRating(satisfaction: KusSatisfaction, channelName: String) {
        // Nothing is sent without raw JSON; otherwise Moshi writes it out, Gson parses it back
        // into a JSON element for publishing, and failures reach the caller.
        val rawJson = satisfaction.rawJson ?: return
        _pubnubConvo.publish(channelName, JsonParser.parseString(moshi.adapter(Any::class.java).toJson(rawJson))).await()
    }

    override suspend fun storeReadReceipt(channelName: String): KusResult<Boolean> = try {
        _pubnubConvo.publish(channelName, mapOf("eventType" to "read")).await()
        KusResult.Success(true)
    } catch (e: Exception) {
        KusLog.kusLogError("Error while storing read receipt", e)
        KusResult.Error(e)
    }

    /** Counts, per conversation, the agent messages after the customer's last read receipt. */
    override suspend fun fetchUnreadCountMap(): Map<String, Int> {
        // A failed or empty channel list, or a null fetch result, gives an empty map.
        val channels = (fetchAllChannelList() as? KusResult.Success)?.data ?: return emptyMap()
        if (channels.isEmpty()) return emptyMap()
        val result = _pubnubConvo.fetchMessages(channels).await() ?: return emptyMap()
        val lastRead = result.asMapOfChannelWithTimeToken(customerId.orEmpty())
        // Counts items newer than the channel's last-read timetoken, using 0 when it is absent,
        // that parse as agent messages. With last read 100, agent items at 90 and 120 and a
        // customer item at 130, the count is 1. Channels sharing an id prefix share a key, and the
        // later one wins.
        return result.channels.entries.associate { (channel, items) ->
            channelIdFromChannelName(channel).orEmpty() to items.count { item ->
                item.timetoken > (lastRead[channel] ?: 0L) &&
                    item.asChatMessage()?.direction == KusChatMessageDirection.AGENT
            }
        }
    }

    /**
     * Only the first page of up to PAGE_SIZE conversations is read, so later conversations add no
     * channels.
     */
    override suspend fun fetchAllChannelList(): KusResult<List<String>> = conversationChannels { chatService.getAllConversations(1, PAGE_SIZE) }

    override suspend fun fetchActiveChannelList(): KusResult<List<String>> =
        conversationChannels { chatService.getActiveConversations(page = 1, pageSize = PAGE_SIZE) }

    /**
     * Maps each conversation to the name of its first CONVERSATION-type channel and drops
     * conversations without one; any exception becomes KusResult.Error.
     */
    private suspend fun conversationChannels(fetch: suspend () -> List<KusConversation>): KusResult<List<String>> =
        withContext(ioDispatcher) {
            try {
                KusResult.Success(fetch().mapNotNull { conversation ->
                    conversation.channelInfo.data.channels.find { it.type == KusChannelType.CONVERSATION.value }?.name
                })
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching conversation channels", e)
                KusResult.Error(e)
            }
        }

    /** The agent messages of the channel that carry no delivery action yet. */
    override suspend fun fetchMessagesWithoutDeliveryAction(channelName: String): Pair<String, List<KusChatMessage>> {
        // A null result or a missing channel entry yields an empty list; request failures are
        // thrown.
        val items = _pubnubConvo.fetchMessages(listOf(channelName), includeMessageActions = true).await()
            ?.channels?.get(channelName).orEmpty()
        // A message is kept when its delivered action list is absent or empty, it parses as a chat
        // message and it came from an agent; markAsDelivered adds the action that excludes it.
        return channelIdFromChannelName(channelName).orEmpty() to items
            .filter { it.actions?.get(DELIVERED).isNullOrEmpty() }
            .mapNotNull { it.asChatMessage() }
            .filter { it.direction == KusChatMessageDirection.AGENT }
    }

    override suspend fun getChatHistory(channelName: String, startTimeToken: Long?): KusResult<List<Any>> = try {
        // Returns at most PAGE_SIZE entries with timetokens; a null start leaves the start bound
        // unset.
        val history = _pubnubConvo.history(channelName, includeTimetoken = true, start = startTimeToken, count = PAGE_SIZE).await()
        KusResult.Success(history?.asList().orEmpty())
    } catch (e: Exception) {
        KusLog.kusLogError("Error while fetching chat history", e)
        KusResult.Error(e)
    }

    /**
     * split always yields at least one element, so this is the text before the first dash, or the
     * whole name when there is no dash, and never null.
     */
    override fun channelIdFromChannelName(channelName: String): String? = channelName.split("-").firstOrNull()

    /**
     * The closure deregisters a stored token first when needed, then adds the push channel on each
     * push client and stores the new token.
     */
    override suspend fun registerDeviceToken(deviceToken: String): KusResult<Boolean> =
        withContext(ioDispatcher, KusPubnubServiceRegisterDeviceTokenClosure3(this, deviceToken))

    override suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean> {
        // Without a stored token the call fails at once and makes no request.
        val deviceToken = sharedPreferences.getCurrentDeviceToken()
            ?: return KusResult.Error(KusApplicationException("No device token registered"))
        return withContext(ioDispatcher, KusPubnubServiceDeregisterDeviceForPushNotificationsClosure3(this, deviceToken))
    }

    override suspend fun markAsDelivered(messageTimeToken: Long, channelName: String) {
        // DELIVERED serves as both action type and value at the message's timetoken, and it is
        // what fetchMessagesWithoutDeliveryAction filters on; failures are thrown.
        _pubnubConvo.addMessageAction(channelName, PNMessageAction(DELIVERED, DELIVERED, messageTimeToken)).await()
    }

    /**
     * Customer id, a dash and the PUSH_NOTIFICATION type value; before init or after reset it
     * starts with null.
     */
    fun pushChannelName(): String = "${customerId}-${KusChannelType.PUSH_NOTIFICATION.value}"

    fun logError(status: PNStatus) {
        KusLog.kusLogError("Pubnub error ${status.category}", status.exception)
    }

    /**
     * Suspends until the endpoint's async callback resumes with the result or an exception; as a
     * member extension it is only callable with this service in scope.
     */
    suspend fun <Output> Endpoint<*, Output>.await(): Output? = suspendCancellableCoroutine { cont ->
        async(KusPubnubServiceAwaitInlinedSuspendCancellableCoroutineLambda1(cont, this@KusPubnubService, this))
    }

    private companion object {
        const val PAGE_SIZE = 100
        const val DELIVERED = "delivered"
    }
}
