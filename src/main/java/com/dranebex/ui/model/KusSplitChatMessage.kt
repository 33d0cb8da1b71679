package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusMessageTemplate
import com.dranebex.core.models.chat.KusUser

/** One shown part of a chat message: its text, or one of its attachments, or an image link in it. */
data class KusSplitChatMessage(
    val id: String,
    val trackingId: String?,
    val body: String?,
    val direction: KusChatMessageDirection,
    val createdAt: Long,
    val importedAt: Long?,
    val conversationId: String,
    val sentByUser: KusUser?,
    val attachment: KusChatAttachment?,
    val type: KusUiChatMessageType,
    val timetoken: Long?,
    val template: KusMessageTemplate?,
)

enum class KusUiChatMessageType { TEXT, ATTACHMENT, IMAGE_LINK }

/** Shown after the last message of an ended conversation. */
class KusUIChatEndedEvent {
    override fun equals(other: Any?) = other is KusUIChatEndedEvent
    override fun hashCode() = 1
}
