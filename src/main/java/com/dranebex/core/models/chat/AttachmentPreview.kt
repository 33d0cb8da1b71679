/*
 * Conversation preview subtype for an attachment, holding only its message direction.
 */
package com.dranebex.core.models.chat

data class AttachmentPreview constructor(
        val direction: KusChatMessageDirection
) : KusConversationPreview()
