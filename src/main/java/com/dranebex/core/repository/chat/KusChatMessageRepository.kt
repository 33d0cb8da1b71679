/*
 * Declares the message operations of a conversation as suspend calls that report their outcome as
 * a KusResult. KusAssistantRepositoryImpl passes each assistant reply it receives to
 * transformMessage and returns that result unchanged.
 */
package com.dranebex.core.repository.chat

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment

internal interface KusChatMessageRepository {
    suspend fun markNewAgentMessagesDelivered()

    suspend fun fetchChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int,
        startTimeToken: Long?,
    ): KusResult<List<Any?>>

    /**
     * Message lists are typed List<Any?>, so the element type is left to the implementation and
     * its callers.
     */
    suspend fun fetchChatMessagesBeforeTimestamp(conversationId: String, timestamp: Long, pageSize: Int): KusResult<List<Any?>>

    suspend fun fetchHistoricChatMessages(conversationId: String, page: Int, pageSize: Int): KusResult<List<Any?>>

    suspend fun markAsDelivered(conversationId: String, messages: List<KusChatMessage>): KusResult<Boolean>

    suspend fun sendMessageWithAttachment(
        message: String?,
        payload: String?,
        lastDeflectionData: KusKbLastDeflectionData?,
        attachments: List<KusChatAttachment>?,
        conversationId: String
    ): KusResult<KusChatMessage>

    suspend fun sendTypingStatus(conversationId: String, typingStatus: KusTypingStatus): KusResult<Boolean>

    suspend fun transformMessage(conversationId: String, chatMessage: KusChatMessage): KusResult<KusChatMessage>

    suspend fun uploadAttachments(attachments: List<KusUploadAttachment>?): KusResult<List<KusChatAttachment>>

    /**
     * clear is the only member that isn't suspend, so it can be called from outside a coroutine.
     */
    fun clear()
}
