/*
 * Implements the chat provider by handing each call to repositories for settings, tracking tokens,
 * conversations, messages, users and assistants, to a realtime (pubnub) service, and to a listener
 * manager that tells registered chat listeners about events. init only goes ahead when chat
 * availability loads and is not disabled. It may pick an assistant through the rules engine, then
 * subscribes to realtime updates and prefetches the unread count and active conversation ids.
 * logIn stores the new customer and runs init again; logOut clears in-memory state.
 * createConversation creates the conversation and then sends each opening message through
 * sendMessageWithAttachments, which posts to the assistant or as a plain message depending on the
 * conversation's assistant mode.
 */
package com.dranebex.core.providers

import androidx.lifecycle.LiveData
import com.dranebex.core.DranebexCore
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.listeners.KusListenerManager
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.repository.KusChatSettingRepository
import com.dranebex.core.repository.KusCurrentUserRepository
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.repository.chat.KusAssistantRepository
import com.dranebex.core.repository.chat.KusChatMessageRepository
import com.dranebex.core.repository.chat.KusConversationRepository
import com.dranebex.core.repository.chat.KusUserRepository
import com.dranebex.core.utils.ChatAssistantRulesEngine
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * All collaborators come in through the constructor; ioDispatcher is used only by
 * createConversation and defaults to Dispatchers.IO.
 */
internal class KusChatProviderImpl(
    private val moshi: Moshi,
    private val chatSettingRepository: KusChatSettingRepository,
    private val trackingTokenRepository: KusTrackingTokenRepository,
    private val conversationRepository: KusConversationRepository,
    private val chatMessagesRepository: KusChatMessageRepository,
    private val userRepository: KusUserRepository,
    private val currentUserRepository: KusCurrentUserRepository,
    private val pubnubService: KusPubnubApi,
    private val listenerManager: KusListenerManager,
    private val assistantRepository: KusAssistantRepository,
    private val chatAssistantRulesEngine: ChatAssistantRulesEngine,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusChatProvider {
    /**
     * Returns Success(true) once setup steps have been started; the results of the assistant fetch
     * and the prefetch calls are not checked.
     */
    override suspend fun init(): KusResult<Boolean> {
        val availability = isChatAvailable()
        // A failed availability lookup and KUS_DISABLED both stop init here; every other
        // availability value continues.
        if (availability !is KusResult.Success || availability.data == KusChatAvailability.KUS_DISABLED) {
            KusLog.kusLogError("Chat is not available")
            return KusResult.Error(KusApplicationException("Chat is not available"))
        }

        val dranebexOptions = DranebexCore.dranebexOptions

        // Assistant rules run only when no chatAssistantId is set in the core options, and also
        // when the options themselves are null.
        if (dranebexOptions?.chatAssistantId == null) {
            KusLog.kusLogDebug("Running Chat Assistant rules.")

            val assistantRules = getChatSettings().dataOrNull?.assistantRules

            if (assistantRules != null) {
                // A customer is passed to the rules engine only when a tracking token exists and
                // is marked verified; otherwise the rules are evaluated with null.
                val kusCurrentCustomer = trackingTokenRepository.getToken()?.let { if (it.verified == true) currentUserRepository.getCurrentCustomer()?.dataOrNull else null }

                val assistantRulesAction = chatAssistantRulesEngine.getChatAssistantAction(
                    kusCurrentCustomer,
                    assistantRules
                )

                val targetAction = assistantRulesAction?.input?.pendingAssistant
                val assistantId = targetAction?.assistant

                // Both the pending assistant and its id must be present; the id is written into
                // the core options before the assistant is fetched with the rule's startDialog.
                if (targetAction != null && assistantId != null) {
                    DranebexCore.instance.updateCoreOptions(assistantId)
                    assistantRepository.fetchAssistant(assistantId, targetAction.startDialog, )
                }
            }
        } else {
            KusLog.kusLogDebug("Chat Assistant set via override. Assistant rules were skipped.")
        }


        // Settings are read again after the rules step, and a null brandId is passed on as is.
        val settings = chatSettingRepository.getChatSettings().dataOrNull
        val brandId = settings?.brandId()
        pubnubService.initAndSubscribe()
        fetchUnreadCount()
        fetchActiveConversationIds(brandId)

        return KusResult.Success(true)
    }

    override suspend fun getChatSettings(): KusResult<KusChatSetting> {
        return chatSettingRepository.getChatSettings()
    }

    override suspend fun isChatAvailable(): KusResult<KusChatAvailability> {
        return chatSettingRepository.isChatAvailable()
    }

    /**
     * When settings cannot be loaded, brandId is null and the repository receives it unchanged.
     */
    override suspend fun fetchConversations(page: Int, pageSize: Int): KusResult<List<KusConversation>> {
        val brandId = chatSettingRepository.getChatSettings().dataOrNull?.brandId()
        return conversationRepository.fetchConversations(page, pageSize, brandId)
    }

    /**
     * Public helper that init calls; it is not part of the provider interface.
     */
    suspend fun fetchUnreadCount() {
        conversationRepository.fetchUnreadCount()
    }

    /**
     * Only the listed repositories and the realtime service are reset; chat settings, the
     * current-user repository and registered listeners are left untouched.
     */
    override fun logOut() {
        // Clear all in memory conversation and pubnub details
        KusLog.kusLogDebug("Clearing all in memory data only")
        trackingTokenRepository.clear()
        conversationRepository.clear()
        chatMessagesRepository.clear()
        userRepository.clear()
        pubnubService.resetPubnub()
        assistantRepository.clear()
    }

    override suspend fun logIn(jwtToken: String): KusResult<KusIdentifiedCustomer> {
        val loginResult = userRepository.login(jwtToken)
        // The stored customer id is read before the token is updated, so the comparison below sees
        // the value from before this login.
        val oldCustomerId = trackingTokenRepository.getCustomerId()
        if (loginResult is KusResult.Success) {
            // The token is updated only when the login response carries a token.
            loginResult.data.token?.let { trackingTokenRepository.updateTokenWithCustomer(loginResult.data) }
            val customerId = loginResult.data.customerId
            // For example, with "a" stored, a login returning "b" stores "b" and fires the merge
            // event, while a login returning "a" or null does neither.
            if (customerId != null && customerId != oldCustomerId) {
                trackingTokenRepository.setCustomerId(customerId)
                listenerManager.chatProviderCustomerMerged(customerId)
            }
            // init runs again for the logged-in customer; its result is ignored and the login
            // result is returned either way.
            init()
        }

        return loginResult
    }

    override suspend fun describeCustomer(describeAttributes: KusCustomerDescribeAttributes): KusResult<Boolean?> {
        return userRepository.describeCustomer(describeAttributes)
    }

    override suspend fun describeConversation(conversationId: String, customAttributes: Map<String, Any?>): KusResult<Boolean?> {
        val response = conversationRepository.describeConversation(conversationId, customAttributes)
        // Success data is replaced with true, and any other result becomes this generic error, so
        // the repository's own error is not passed on.
        return when (response) {
            is KusResult.Success -> KusResult.Success(true)
            else -> KusResult.Error(KusApplicationException("Error while calling describe. Please check the custom attributes are present in Dranebex Conversation Klass"))
        }
    }

    /**
     * Public helper that init calls with the brand from chat settings; a null brandId is passed
     * through.
     */
    suspend fun fetchActiveConversationIds(brandId: String?) {
        conversationRepository.fetchActiveConversationIds(brandId)
    }

    override suspend fun fetchChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int,
        startTimeToken: Long?
    ): KusResult<List<Any?>> {
        return chatMessagesRepository.fetchChatMessages(
            conversationId,
            page,
            pageSize,
            startTimeToken
        )
    }

    override suspend fun fetchConversation(conversationId: String): KusResult<KusConversation> {
        return conversationRepository.fetchConversation(conversationId)
    }

    override suspend fun getConversation(conversationId: String): KusResult<KusConversation> {
        return conversationRepository.getConversation(conversationId)
    }

    override suspend fun getHistoricChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int
    ): KusResult<List<Any?>> {
        return chatMessagesRepository.fetchHistoricChatMessages(conversationId, page, pageSize)
    }

    override suspend fun getTimeTokenMap(channelNames: List<String>): Map<String, Long> {
        return pubnubService.getLastReadTimestamp(channelNames)
    }

    override fun observeActiveConversationIds(): LiveData<Set<String>> {
        return conversationRepository.observeActiveConversationIds()
    }

    override fun observeUnreadCount(): LiveData<Int> {
        return conversationRepository.observeUnreadCount()
    }

    override suspend fun endConversation(conversationId: String): KusResult<KusConversation> {
        return conversationRepository.endConversation(conversationId)
    }

    override suspend fun markRead(conversationId: String, messageIds: List<String>) {
        conversationRepository.markRead(conversationId, messageIds)
        // Listeners are told the unread count for this conversation is 0 straight after the
        // repository call.
        listenerManager.chatProviderUnreadCountChange(conversationId, 0)
    }

    override suspend fun getChatMessagesBeforeId(
        conversationId: String,
        timeStamp: Long,
        pageSize: Int
    ): KusResult<List<Any?>> {
        return chatMessagesRepository.fetchChatMessagesBeforeTimestamp(
            conversationId,
            timeStamp,
            pageSize
        )
    }

    override suspend fun overrideAssistant(assistantId: String): KusResult<KusAssistant> {
        // Passes null where init passes the rule's startDialog.
        return assistantRepository.fetchAssistant(assistantId, null)
    }

    override suspend fun overrideBrand(brandId: String): KusResult<KusChatSetting> {
        val chatSettings = chatSettingRepository.fetchChatSettings()
        // When the fetch has no data, the original error result is returned unchanged.
        val fetchedSettings = chatSettings.dataOrNull ?: return chatSettings
        // If the fetched settings name an assistant, it is fetched too; that result is dropped and
        // the settings result is returned.
        fetchedSettings.assistantId()?.let { assistantId ->
            assistantRepository.fetchAssistant(assistantId, null)
        }

        return chatSettings
    }

    override suspend fun overrideBusinessSchedule(scheduleId: String): KusResult<KusSchedule> {
        return chatSettingRepository.fetchBusinessSchedule(scheduleId)
    }

    override suspend fun sendMessageWithAttachments(
        body: String,
        messageAction: KusMessageAction?,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        isFirstMessage: Boolean,
        lastDeflectionData: KusKbLastDeflectionData?
    ): KusResult<KusChatMessage> {
        // Loads the conversation to learn whether it is in assistant mode.
        val result = conversationRepository.getConversation(conversationId)

        val assistantId = chatSettingRepository.getChatSettings().dataOrNull?.assistantId()

        // Uploads run only for a non-empty list, so an empty list leaves uploadAttachmentData
        // null.
        val uploadAttachmentResult = attachments?.let {
            if (it.isNotEmpty()) {
                chatMessagesRepository.uploadAttachments(attachments)
            } else null
        }

        // A failed upload also yields null data, and the message is still posted without
        // attachments.
        val uploadAttachmentData = uploadAttachmentResult?.dataOrNull
        // The assistant route needs both an assistant id in the settings and a conversation
        // flagged isInAssistantMode; if either is missing, the plain message path below is used.
        if (assistantId != null && result.dataOrNull?.isInAssistantMode == true) {
            return assistantRepository.postAssistantMessage(
                body.orEmpty(),
                messageAction,
                conversationId,
                assistantId,
                isFirstMessage,
                lastDeflectionData,
                uploadAttachmentData
            )
        }

        // This path sends the action's raw value, whereas the assistant path takes the whole
        // action object.
        return chatMessagesRepository.sendMessageWithAttachment(
            body,
            messageAction?.value,
            lastDeflectionData,
            uploadAttachmentData,
            conversationId
        )
    }

    override suspend fun sendTypingStatus(
        conversationId: String,
        typingStatus: KusTypingStatus
    ): KusResult<Boolean> {
        val chatSettingResponse = chatSettingRepository.getChatSettings()
        val chatSetting = chatSettingResponse.dataOrNull

        // Missing settings also end here, because any value other than true is treated as
        // disabled.
        if (chatSetting?.showTypingIndicatorWeb != true) {
            return KusResult.Error(KusApplicationException("showTypingIndicatorWeb setting is disabled for this org"))
        }

        return chatMessagesRepository.sendTypingStatus(conversationId, typingStatus)
    }

    override suspend fun submitSatisfactionForm(
        conversationSatisfactionId: String,
        response: KusSatisfactionNetworkPostBody,
        conversationId: String
    ): KusResult<KusSatisfaction> {
        val baseSatisfactionNetworkModelFromServer =
            conversationRepository.submitSatisfactionForm(
                conversationSatisfactionId,
                response,
                conversationId
            )
        // Listeners hear about the submission only on success, with an empty string standing in
        // for a null conversation id.
        if (baseSatisfactionNetworkModelFromServer is KusResult.Success) {
            listenerManager.chatProviderSatisfactionSubmitted(
                baseSatisfactionNetworkModelFromServer
                    .dataOrNull?.conversationId
                    ?: "",
                baseSatisfactionNetworkModelFromServer.data
            )
        }
        return baseSatisfactionNetworkModelFromServer
    }

    override fun addChatListener(listener: KusChatListener) {
        listenerManager.addChatListener(listener)
    }

    override suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>> {
        // The whole creation flow, including the nested message sends, runs on ioDispatcher.
        return withContext(ioDispatcher) {
            // An empty list is rejected before any network call is made.
            if (messages.isEmpty()) {
                return@withContext KusResult.Error(KusApplicationException("Error while creating conversation. Cannot create conversation with empty chat message"))
            }

            val assistantId = chatSettingRepository.getChatSettings().dataOrNull?.assistantId()
            val brandId = chatSettingRepository.getChatSettings().dataOrNull?.brandId()
            // The first message is capped at 256 characters to create the conversation; a
            // 300-character message gives its first 256, and a 10-character one is used whole.
            val firstMessage = messages.first().substring(0, min(messages.first().length, 256))
            val conversationResult = conversationRepository.createConversation(
                firstMessage,
                assistantId,
                brandId
            )

            // Any failure from the repository is replaced with this generic error.
            if (conversationResult !is KusResult.Success) {
                return@withContext KusResult.Error(KusApplicationException("Error while creating conversation"))
            }

            val conversation = conversationResult.data
            val chatMessages = mutableListOf<KusChatMessage>()

            // The customer id is parsed out of the conversation's raw JSON at
            // data.relationships.customer.data.id.
            val objectBase =
                moshi.adapter(KusObjectBaseModel::class.java).fromJson(conversation.rawJson ?: "")
            val customerId =
                objectBase?.data?.relationships?.customer?.data?.id
            // When a customer id is found, it is stored and the realtime subscription is checked
            // before any messages are sent.
            if (!customerId.isNullOrBlank()) {
                trackingTokenRepository.setCustomerId(customerId)
                pubnubService.checkOrSubscribe()

                val settings = chatSettingRepository.getChatSettings().dataOrNull
                // The shared conversation channel is subscribed to only when customer-side typing
                // indicators are enabled in settings.
                if (settings?.showTypingIndicatorCustomerWeb == true) {
                    conversation.channelInfo.data.channels?.find {
                        it.type == KusChannelType.SHARED_CONVERSATION.value
                    }?.name?.let { pubnubService.subscribeChannel(it) }
                }
            }

            // Every message is sent with the same action, attachments and deflection data, and
            // isFirstMessage set to true, so a non-empty attachment list is uploaded again for
            // each message.
            messages.forEach { message ->
                // Send all initial chat messages
                val sendMessageResult = sendMessageWithAttachments(
                    message,
                    messageAction,
                    attachments,
                    conversation.id,
                    true,
                    lastDeflectionData
                )

                // Failed sends are skipped, so with three messages and one failure the result
                // holds two messages and is still a Success.
                if (sendMessageResult is KusResult.Success) {
                    chatMessages.add(sendMessageResult.data)
                }
            }

            // Listeners hear about the conversation only after all sends have been tried.
            listenerManager.chatProviderConversationCreated(conversation)

            KusResult.Success(Pair(conversation, chatMessages))
        }
    }

    override fun removeAllListeners() {
        listenerManager.clear()
    }

    override fun removeChatListener(listener: KusChatListener) {
        listenerManager.removeChatListener(listener)
    }

    override fun sendPresenceActivity(presence: KusPresenceEvent) {
        pubnubService.sendPresenceActivity(presence)
    }

    override suspend fun getInitialMessages(): KusResult<List<KusChatMessage>> {
        // Initial messages depend on an assistant id in the chat settings; without one, an error
        // is returned at once.
        val assistantId = chatSettingRepository.getChatSettings().dataOrNull?.assistantId() ?: return KusResult.Error(
            KusApplicationException("Assistant id not present"))

        val result = assistantRepository.getAssistant(assistantId)
        if (result is KusResult.Success) {
            with (result.data){
                // publicName is used unless it is null or blank; for example, a blank publicName
                // falls back to name.
                val userName = if (publicName.isNullOrBlank()) name else publicName
                val sentBy = KusUser(null, null, userName, avatarUrl)

                // Each message held by the assistant result is changed in place to carry the
                // assistant as its sender.
                messages.forEach{message ->
                    message.sentByUser = sentBy
                }

                return KusResult.Success(messages)
            }
        }

        // Any non-success from the repository is replaced with this generic error.
        return KusResult.Error(
            KusApplicationException("Error in getting assistant initial messages")
        )
    }
}
