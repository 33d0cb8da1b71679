/*
 * Declares the chat contract used by the core layer. Most calls are suspend functions covering
 * setup, customer login and description, conversations, messages, typing, satisfaction forms and
 * brand, schedule or assistant overrides, and each wraps its outcome in KusResult. Listener
 * registration, presence events and logout are plain, non-suspending calls. The unread count and
 * active conversation ids are exposed as LiveData so that the UI can observe them instead of
 * polling.
 */
package com.dranebex.core.providers

import androidx.lifecycle.LiveData
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.pubnub.KusPresenceEvent

interface KusChatProvider {

    suspend fun init(): KusResult<Boolean>

    suspend fun logIn(jwtToken: String): KusResult<KusIdentifiedCustomer>

    fun logOut()

    suspend fun describeCustomer(describeAttributes: KusCustomerDescribeAttributes): KusResult<Boolean?>

    suspend fun isChatAvailable(): KusResult<KusChatAvailability>

    /**
     * The action and deflection data default to null, so callers may send only text and
     * attachments. On success the result pairs the new conversation with its list of messages.
     */
    suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction? = null,
        lastDeflectionData: KusKbLastDeflectionData? = null
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>>

    /**
     * These three calls do not suspend and return nothing, so a caller gets no signal about
     * whether a listener was found or removed.
     */
    fun addChatListener(kusChatListener: KusChatListener)
    fun removeChatListener(kusChatListener: KusChatListener)
    fun removeAllListeners()

    fun sendPresenceActivity(event: KusPresenceEvent)
    /**
     * Unlike sendPresenceActivity, this call suspends and reports its outcome through a KusResult.
     */
    suspend fun sendTypingStatus(conversationId: String, typingStatus: KusTypingStatus): KusResult<Boolean>

    /**
     * messageAction has no default, so every caller must pass it, even when it is null.
     * isFirstMessage defaults to false and lastDeflectionData defaults to null.
     */
    suspend fun sendMessageWithAttachments(
        body: String,
        messageAction: KusMessageAction?,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        isFirstMessage: Boolean = false,
        lastDeflectionData: KusKbLastDeflectionData? = null
    ): KusResult<KusChatMessage>

    suspend fun describeConversation(conversationId: String, customAttributes: Map<String, Any?>): KusResult<Boolean?>

    suspend fun getChatSettings(): KusResult<KusChatSetting?>
    /**
     * The KusResult itself may be null and the list holds Any? elements, so callers must handle a
     * null return and check each element's type. startTimeToken defaults to null.
     */
    suspend fun fetchChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int,
        startTimeToken: Long? = null
    ): KusResult<List<Any?>>?

    suspend fun fetchConversations(page: Int, pageSize: Int): KusResult<List<KusConversation>>

    suspend fun submitSatisfactionForm(
        conversationSatisfactionId: String,
        response: KusSatisfactionNetworkPostBody,
        conversationId: String
    ): KusResult<KusSatisfaction>

    suspend fun getConversation(conversationId: String): KusResult<KusConversation>

    suspend fun fetchConversation(conversationId: String): KusResult<KusConversation>

    /**
     * The list inside the result may be null and its elements are untyped, just as with
     * fetchChatMessages.
     */
    suspend fun getHistoricChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int
    ): KusResult<List<Any?>?>

    suspend fun endConversation(conversationId: String): KusResult<KusConversation>

    suspend fun getInitialMessages(): KusResult<List<KusChatMessage>>

    /**
     * The list is nullable and untyped here too. This call pages by timestamp and page size
     * instead of by page number.
     */
    suspend fun getChatMessagesBeforeId(
        conversationId: String,
        timeStamp: Long,
        pageSize: Int
    ): KusResult<List<Any?>?>

    /**
     * On success each override may still carry a null payload, so callers must check the data as
     * well as the success state.
     */
    suspend fun overrideBusinessSchedule(scheduleId: String): KusResult<KusSchedule?>
    suspend fun overrideBrand(brandId: String): KusResult<KusChatSetting?>
    suspend fun overrideAssistant(assistantId: String): KusResult<KusAssistant?>

    /**
     * Unlike most members, this returns a bare Map rather than a KusResult, so its outcome is not
     * wrapped in the result type.
     */
    suspend fun getTimeTokenMap(
        channelNames: List<String>
    ): Map<String, Long>

    /**
     * This returns Unit, so the caller gets no result value to check.
     */
    suspend fun markRead(
        conversationId: String,
        messageIds: List<String>,
    )

    /**
     * Exposed as LiveData so the UI can observe changes to the count.
     */
    fun observeUnreadCount(): LiveData<Int>

    fun observeActiveConversationIds(): LiveData<Set<String>>
}
