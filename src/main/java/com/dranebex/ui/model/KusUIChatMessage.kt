/*
 * Defines the chat message shapes the UI renders; asUIModel picks one per message by direction and
 * template: customer messages, agent messages, or knowledge-base deflections.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle

/**
 * Each subclass overrides id and attachment with its own constructor properties.
 */
sealed class KusUIChatMessage(
    open val id: String,
    open val attachment: KusChatAttachment? = null
) {

    /**
     * state is mutable so send progress can change in place; it defaults to SENT.
     */
    data class SelfChatMessage(
        override val id: String,
        val message: String?,
        val createdAt: Long? = 0,
        val lastMessageAt: Long? = 0,
        val type: KusUiChatMessageType,
        override val attachment: KusChatAttachment? = null,
        var state: KusUIChatMessageState = KusUIChatMessageState.SENT,
        val timetoken: Long? = 0
    ) : KusUIChatMessage(id, attachment)

    /**
     * asUIModel passes null for createdAt or user when these should be hidden.
     */
    data class OtherChatMessage(
        override val id: String,
        val message: String?,
        val createdAt: Long?,
        val lastMessageAt: Long? = 0,
        val user: KusUser?,
        val type: KusUiChatMessageType,
        override val attachment: KusChatAttachment? = null,
        val timetoken: Long? = 0
    ) : KusUIChatMessage(id, attachment)

    /**
     * Only id goes to the base, so attachment stays null here.
     */
    data class KbDeflectChatMessage(
        override val id: String,
        val message: String?,
        val articles: List<KusKbArticle>?,
        val followupText: String?,
        val user: KusUser?
    ) : KusUIChatMessage(id)
}
