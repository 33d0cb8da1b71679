/*
 * Declares the chat-screen contract for a single conversation. It covers picking the current
 * conversation by id and observing it, creating conversations and sending messages with
 * attachments, observing messages and agent typing state for each conversation, marking messages
 * read, and satisfaction ratings. One-shot operations return their outcome wrapped in KusResult,
 * while continuing state is exposed as LiveData. Most members are suspend functions and must be
 * called from a coroutine.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.ui.model.KusSplitChatMessage

interface KusUiChatMessageRepository {

    suspend fun setCurrentConversationFromId(conversationId: String)
    fun getCurrentConversationLiveData(): LiveData<KusResult<KusConversation>>
    /**
     * Unlike the LiveData getter above, this returns a single result directly for the given id.
     */
    suspend fun fetchCurrentConversation(conversationId: String): KusResult<KusConversation>

    fun clear()

    fun isValidConversationId(id: String): Boolean
    /**
     * The message list in the returned pair is nullable, so callers must handle a conversation
     * that comes back without messages.
     */
    suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction? = null,
        lastDeflectionData: KusKbLastDeflectionData? = null
    ): KusResult<Pair<KusConversation, List<KusChatMessage>?>>

    /**
     * The message text is nullable, so a send may carry only attachments or an action; the target
     * conversation is passed explicitly.
     */
    suspend fun sendMessageWithAttachment(
        message: String?,
        messageAction: KusMessageAction? = null,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        lastDeflectionData: KusKbLastDeflectionData? = null
    ): KusResult<KusChatMessage>

    suspend fun fetchChatMessages(conversationId: String)
    /**
     * Elements are typed Any, so consumers must check each item's type before using it.
     */
    suspend fun observeChatMessages(conversationId: String?): LiveData<KusResult<List<Any>>>
    /**
     * The Boolean result reports whether the message was added or ignored.
     */
    suspend fun addOrIgnoreChatMessage(conversationId: String, chatMessage: KusChatMessage): Boolean
    fun observeAgentTypingIndicator(conversationId: String?): LiveData<KusTypingIndicator?>
    fun updateAgentTyping(conversationId: String, it: KusTypingIndicator)
    suspend fun updateIfCurrentConversation(conversation: KusConversation)
    fun onConversationMerged(source: KusConversation, target: KusConversation)
    /**
     * The flag says whether the chat view had been hidden when reading happened.
     */
    suspend fun markNewMessagesRead(
        conversationId: String?,
        conversationChannelName: String?,
        viewWasHidden: Boolean
    )

    suspend fun submitSatisfactionRating(
        conversationSatisfactionId: String,
        rating: Int,
        conversationId: String
    ): KusResult<KusSatisfaction>

    /**
     * Returns a Boolean so the caller can branch on whether the satisfaction was applied.
     */
    suspend fun onSatisfactionReceived(conversationId: String, satisfaction: KusSatisfaction): Boolean

    suspend fun getInitialMessages(): List<KusSplitChatMessage>
    suspend fun getOrgAsUser(): KusUser?
}
