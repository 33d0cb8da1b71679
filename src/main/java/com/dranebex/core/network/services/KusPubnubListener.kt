/*
 * Turns PubNub subscribe callbacks into chat updates: it saves changes through the repositories
 * and reports them to the listener manager. message() reads each payload's event type and hands it
 * to a handler, and signal() handles typing indicators. Most handlers do their repository work in
 * coroutines on one shared scope. That scope's default SupervisorJob means a failure in one
 * handler does not cancel the others. Each handler takes the conversation id from the channel
 * name, as the text before its first hyphen, and clear() cancels the scope so no more handler work
 * runs.
 */
package com.dranebex.core.network.services

import com.google.gson.JsonObject
import com.dranebex.core.listeners.KusListenerManagerImpl
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.onSuccess
import com.dranebex.core.models.chat.AttachmentPreview
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationMergeData
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.chat.TextPreview
import com.dranebex.core.models.pubnub.KusPubnubMessageEventType
import com.dranebex.core.models.pubnub.asChatMessage
import com.dranebex.core.models.pubnub.asConversation
import com.dranebex.core.models.pubnub.asKusConversationMergeData
import com.dranebex.core.models.pubnub.asSatisfaction
import com.dranebex.core.models.pubnub.asTypingStatus
import com.dranebex.core.models.pubnub.getMessageEvent
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.repository.chat.KusChatMessageRepository
import com.dranebex.core.repository.chat.KusConversationRepository
import com.dranebex.core.repository.chat.KusUserRepository
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.pubnub.api.models.consumer.pubsub.objects.PNObjectEventResult
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Unless a scope is passed in, the scope runs on defaultDispatcher under job, so cancelling it
 * through clear() stops all pending handler coroutines at once.
 */
internal class KusPubnubListener(
    private val chatMessageRepository: KusChatMessageRepository,
    private val conversationRepository: KusConversationRepository,
    private val userRepository: KusUserRepository,
    private val trackingTokenRepository: KusTrackingTokenRepository,
    private val pubnubApi: KusPubnubApi,
    private val listenerManager: KusListenerManagerImpl,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val job: CompletableJob = SupervisorJob(),
    private val scope: CoroutineScope = CoroutineScope(defaultDispatcher + job),
) : SubscribeCallback() {

    /**
     * Once the scope is cancelled, callbacks still arrive, but any coroutine launched from them is
     * created cancelled, so repositories and listeners hear nothing more.
     */
    fun clear() {
        scope.cancel()
    }

    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
        KusLog.kusLogPubnub("Pubnub Status callback : $pnStatus")
    }

    /**
     * An event with no recognised type returns silently. The try covers only parsing and dispatch
     * on the callback thread; work inside launched coroutines is outside this catch.
     */
    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        KusLog.kusLogPubnub("Pubnub message callback : $pnMessageResult")

        try {
            val kusMessageEventName =
                pnMessageResult.getMessageEvent()?.name ?: return

            when (kusMessageEventName) {
                KusPubnubMessageEventType.USER_MESSAGE_RECEIVED,
                KusPubnubMessageEventType.AGENT_MESSAGE_RECEIVED -> {
                    // onMessageReceived suspends, so it must run in a coroutine rather than
                    // directly on the PubNub callback thread.
                    scope.launch(context = defaultDispatcher) {
                        onMessageReceived(pnMessageResult)
                    }
                }
                KusPubnubMessageEventType.CONVERSATION_ENDED -> onConversationEnded(pnMessageResult)
                KusPubnubMessageEventType.SESSION_UPDATE -> onSessionUpdate(pnMessageResult)
                KusPubnubMessageEventType.CSAT -> onSatisfactionEventReceived(pnMessageResult)
                KusPubnubMessageEventType.ASSISTANT_ENDED -> onAssistantEnded(pnMessageResult)
                KusPubnubMessageEventType.CONVERSATION_MERGED -> onConversationMerged(pnMessageResult)
                // Instead of changing a count locally, this event makes the repository fetch the
                // unread count again.
                KusPubnubMessageEventType.UNREAD_TIMESTAMP -> scope.launch { conversationRepository.fetchUnreadCount() }
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Error while handling pubnub message event", e)
        }
    }

    private fun onAssistantEnded(pnMessageResult: PNMessageResult) {
        KusLog.kusLogDebug("on assistant ended event received")
        // The conversation is stored before the listener hears of it, so a listener that reads the
        // repository sees the transformed conversation.
        pnMessageResult.asConversation()?.let { conversation: KusConversation ->
            scope.launch {
                val updatedConversation =
                    conversationRepository.transformConversation(conversation)
                conversationRepository.addOrReplace(updatedConversation)
                listenerManager.onAssistantEnded(updatedConversation)
            }
        }
    }

    /**
     * Unlike onAssistantEnded, this notifies the listener first and only then marks the
     * conversation ended in the repository.
     */
    private fun onConversationEnded(pnMessageResult: PNMessageResult) {
        KusLog.kusLogDebug("on conversation ended event received")
        pnMessageResult.asConversation()?.let { conversation: KusConversation ->
            scope.launch {
                val updatedConversation =
                    conversationRepository.transformConversation(conversation)
                listenerManager.onConversationEnded(updatedConversation)
                conversationRepository.markConversationEnded(updatedConversation)
            }
        }
    }

    private fun onConversationMerged(pnMessageResult: PNMessageResult) {
        KusLog.kusLogDebug("on conversation merged event received")
        val mergeData: KusConversationMergeData = pnMessageResult.asKusConversationMergeData() ?: return
        // If either relationship id is missing, the whole event is dropped without logging.
        val sourceConversationId: String = mergeData.relationships?.source?.data?.id ?: return
        val targetConversationId: String = mergeData.relationships?.target?.data?.id ?: return
        scope.launch {
            // Both conversations must load; if either lookup fails, nothing is reported.
            val sourceConversation: KusConversation =
                conversationRepository.getConversation(sourceConversationId).dataOrNull ?: return@launch
            val targetConversation: KusConversation =
                conversationRepository.getConversation(targetConversationId).dataOrNull ?: return@launch
            // mergedTo is set only on the loaded object passed to the listener. Nothing here
            // writes it back to the repository.
            sourceConversation.mergedTo = targetConversationId
            listenerManager.onConversationMerged(sourceConversation, targetConversation)
        }
    }

    override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
        KusLog.kusLogPubnub("Pubnub presence callback : $pnPresenceEventResult")
    }

    override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {
        try {
            val typingStatus: KusTypingStatus? = pnSignalResult.asTypingStatus()
            // Only the two user typing statuses are forwarded; any other status, or null, is
            // ignored.
            if (typingStatus == KusTypingStatus.USER_TYPING_STARTED || typingStatus == KusTypingStatus.USER_TYPING_ENDED) {
                scope.launch(context = defaultDispatcher) {
                    val conversationId: String =
                        pnSignalResult.channel.split("-").first()
                    // A signal with no publisher is dropped. A failed user lookup still sends an
                    // indicator, with user null.
                    val userId: String = pnSignalResult.publisher ?: return@launch
                    val user: KusUser? = userRepository.getUser(userId).dataOrNull
                    val typingIndicator = KusTypingIndicator(
                        conversationId = conversationId,
                        userId = userId,
                        user = user,
                        status = typingStatus,
                    )
                    listenerManager.onAgentIsTyping(conversationId, typingIndicator)
                }
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Error while handling pubnub signal event", e)
        }
    }

    override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {
        KusLog.kusLogPubnub("Pubnub messageAction callback : $pnMessageActionResult")
    }

    override fun objects(pubnub: PubNub, pnObjectEventResult: PNObjectEventResult) {
        KusLog.kusLogPubnub("Pubnub objects callback : $pnObjectEventResult")
    }

    private fun onSatisfactionEventReceived(pnMessageResult: PNMessageResult) {
        // The satisfaction event first raises the unread count and reports it, then passes on the
        // survey. It then sets the preview to the form introduction, or to "-" when there is none.
        val conversationId = pnMessageResult.channel.split("-").first()
        pnMessageResult.asSatisfaction()?.let {

            scope.launch {
                val unreadCount = conversationRepository.incrementUnreadCountInMap(conversationId)
                listenerManager.onUnreadCountChange(conversationId, unreadCount)
                listenerManager.onSatisfactionEventReceived(conversationId, it)
                val previewMessage = it.form?.introduction ?: "-"
                listenerManager.onPreviewChanged(conversationId, TextPreview(previewMessage))
            }
        }
    }

    /**
     * Runs on defaultDispatcher even when called from elsewhere. It parses the message and reports
     * it, then updates preview, unread count, last message time and participants. It ends by
     * marking agent messages delivered. If parsing or transformMessage fails, nothing is reported.
     */
    suspend fun onMessageReceived(pnMessageResult: PNMessageResult) {
        val defaultPreviewText = "-"
        withContext(context = defaultDispatcher) {
            val conversationId = pnMessageResult.channel.split("-").first()
            val pnKusChatMessage = pnMessageResult.asChatMessage() ?: return@withContext

            val message = chatMessageRepository.transformMessage(
                conversationId = conversationId,
                chatMessage = pnKusChatMessage,
            )
            message.onSuccess {
                listenerManager.onChatMessageReceived(conversationId, it)

                // Any attachment gives an AttachmentPreview, even if the body has text. Without
                // attachments, body "hi" gives TextPreview("hi"), and a null body gives
                // TextPreview("-").
                val preview = if (it.attachments.isNullOrEmpty()) {
                    TextPreview(it.body ?: defaultPreviewText)
                } else {
                    AttachmentPreview(
                        it.direction,
                    )
                }

                listenerManager.onPreviewChanged(conversationId, preview)

                // Only agent messages raise the unread count. For other directions it stays null,
                // so the stored conversation keeps its current count.
                var unreadCount: Int? = null
                if (it.direction == KusChatMessageDirection.AGENT) {
                    unreadCount =
                        conversationRepository.incrementUnreadCountInMap(conversationId)
                    listenerManager.onUnreadCountChange(conversationId, unreadCount)
                }

                // If the conversation cannot be loaded, the earlier message, preview and unread
                // notifications have still been sent. The last-message-time change is not reported
                // and nothing is stored.
                conversationRepository.getConversation(conversationId).onSuccess { conversation ->
                    unreadCount?.let { conversation.unreadMessageCount = it }
                    conversation.preview = preview
                    conversation.lastMessageAt = it.createdAt
                    listenerManager.onConversationLastMessageAtChanged(
                        conversationId,
                        it.createdAt,
                    )

                    // A sender not yet in the conversation's user set fires onAgentJoined once and
                    // is added. Whether the sender is new depends on KusUser equality.
                    val sentByUser = it.sentByUser
                    if (sentByUser != null) {
                        val currentConversationUsers =
                            (conversation.users ?: emptySet()).toMutableSet()
                        if (!currentConversationUsers.contains(sentByUser)) {
                            listenerManager.onAgentJoined(conversationId, sentByUser)
                            currentConversationUsers.add(sentByUser)
                            conversation.users = currentConversationUsers
                        }
                    }
                    conversationRepository.addOrReplace(conversation)
                }
                // This runs whether or not the conversation lookup above succeeded.
                if (it.direction == KusChatMessageDirection.AGENT) {
                    chatMessageRepository.markAsDelivered(conversationId, listOf(it))
                }
            }
        }
    }

    private fun onSessionUpdate(pnMessageResult: PNMessageResult) {
        try {
            // The cast and every getAsJsonObject call assume the full path exists. A missing
            // object or a non-object payload throws, and the catch below logs it and ends
            // handling. So the customer check is reached only when changes also holds an
            // attributes object.
            val message = pnMessageResult.message as JsonObject
            val changesJson = message.getAsJsonObject("data").getAsJsonObject("changes")

            if (changesJson.getAsJsonObject("attributes").has("lockedAt")) {
                val lockedAtOpValue = changesJson.getAsJsonObject("attributes").getAsJsonObject("lockedAt").get("op")
                // Reopening takes precedence: the return skips the customer check for this event,
                // even if a customer change is also present.
                if (lockedAtOpValue.asString == "remove") {
                    // conversation was reopened
                    val conversationId = message.get("id").asString
                    if (conversationId != null) {
                        reopenConversation(conversationId)
                    }
                    return
                }
            }

            // A customer id here means the session now belongs to a different customer, which is
            // handled as a customer merge.
            val customerId = changesJson.getAsJsonObject("relationships")
                .getAsJsonObject("customer")
                .getAsJsonObject("after")
                .getAsJsonObject("data")
                .get("id").asString
            if (customerId != null) {
                onCustomerMerged(customerId)
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Exception while converting PNMessageResult asMergedCustomerId", e)
        }
    }

    private fun onCustomerMerged(customerId: String) {
        // All three steps run one after another in one coroutine. The customer id is stored before
        // initAndSubscribe runs, and listeners hear of the merge only after the new subscription
        // has been set up.
        scope.launch {
            trackingTokenRepository.setCustomerId(customerId)
            pubnubApi.initAndSubscribe()
            listenerManager.onCustomerMerged(customerId)
        }
    }

    private fun reopenConversation(conversationId: String) {
        scope.launch {
            // Only a Success result reaches the listener; any other result is dropped without
            // logging.
            val conversationResult = conversationRepository.reopenConversation(conversationId)
            if (conversationResult is KusResult.Success) {
                listenerManager.onConversationUnended(conversationResult.data)
            }
        }
    }
}
