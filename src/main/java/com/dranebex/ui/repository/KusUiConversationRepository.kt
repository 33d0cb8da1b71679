/*
 * Declares the conversation-list contract: observing the list as LiveData, fetching it (optionally
 * as a refresh), and creating conversations. It also covers changing listed conversations in
 * place, either as whole entries or as single fields keyed by id, plus handling merges.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser

/**
 * Internal rather than private, so this page size is visible across the module.
 */
internal const val PAGE_SIZE = 100

internal interface KusUiConversationRepository {
    fun observeConversations(): LiveData<KusResult<List<KusConversation>>>
    /**
     * isRefreshing defaults to false, so a plain call is not treated as a refresh.
     */
    suspend fun fetchConversations(isRefreshing: Boolean = false)
    /**
     * The conversation inside the result is nullable, so success does not guarantee a
     * conversation.
     */
    suspend fun addAgent(conversationId: String, agent: KusUser): KusResult<KusConversation?>

    fun clear()

    suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction? = null,
        lastDeflectionData: KusKbLastDeflectionData? = null
    ): KusResult<Pair<KusConversation, List<KusChatMessage>?>>

    /**
     * Inserts the conversation, or replaces the stored entry for the same conversation.
     */
    suspend fun addOrReplace(conversation: KusConversation)
    suspend fun updateLastMessageAt(conversationId: String, lastMessageAt: Long)
    suspend fun updatePreview(conversationId: String, preview: KusConversationPreview?)
    suspend fun updateUnreadCount(conversationId: String, unreadCount: Int)
    suspend fun onConversationMerged(source: KusConversation, target: KusConversation)
}
