/*
 * Declares the assistant operations of the chat layer: loading an assistant by id, fetching it
 * with an optional dialog id, and posting a message to a conversation, each wrapped in a
 * KusResult, plus clearing in-memory data.
 */
package com.dranebex.core.repository.chat

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction

internal interface KusAssistantRepository {
    suspend fun getAssistant(assistantId: String): KusResult<KusAssistant>
    suspend fun fetchAssistant(assistantId: String, dialogId: String?): KusResult<KusAssistant>
    /**
     * Callers may omit the action, deflection data and attachments, and isInitialMessage defaults
     * to false.
     */
    suspend fun postAssistantMessage(
        body: String,
        messageAction: KusMessageAction? = null,
        conversationId: String,
        assistantId: String,
        isInitialMessage: Boolean = false,
        lastDeflectionData: KusKbLastDeflectionData? = null,
        attachments: List<KusChatAttachment>? = null
    ): KusResult<KusChatMessage>

    /**
     * Clears in-memory data
     */
    fun clear()
}
