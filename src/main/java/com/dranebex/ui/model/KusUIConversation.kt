/*
 * Holds one conversation for list display: raw timestamps, a preformatted relative-time string, an
 * ended flag and an unread count.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusUser

internal data class KusUIConversation(
    val id: String,
    val title: String?,
    val preview: KusConversationPreview?,
    val createdAt: Long,
    val timeSinceLastMessage: String?,
    val lastMessageAt: Long?,
    val hasEnded: Boolean,
    val unreadMessageCount: Int,
    val user: KusUser?
)
