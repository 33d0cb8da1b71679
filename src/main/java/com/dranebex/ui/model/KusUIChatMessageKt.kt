package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusKbDeflectMessageTemplate
import com.dranebex.core.models.chat.KusUser

/**
 * Easy way to convert this [KusChatMessage] object into a [KusSplitChatMessage] object.
 *
 * @see KusSplitChatMessage
 * @suppress
 */
internal fun KusChatMessage.asSplitMessage(
    id: String,
    body: String?,
    attachment: KusChatAttachment? = null,
    imageLink: String? = null,
    user: KusUser? = null
): KusSplitChatMessage {
    return KusSplitChatMessage(
        id = id,
        trackingId = trackingId,
        body = body,
        direction = direction,
        createdAt = createdAt,
        importedAt = importedAt,
        conversationId = conversationId,
        sentByUser = user,
        attachment = attachment,
        type = attachment?.let { KusUiChatMessageType.ATTACHMENT }
            ?: imageLink?.let { KusUiChatMessageType.IMAGE_LINK } ?: KusUiChatMessageType.TEXT,
        timetoken = pubnubTimetoken,
        template = template,
    )
}

/**
 * Easy way to convert this [KusSplitChatMessage] object into a [KusUIChatMessage] object.
 *
 * @param showDate is used to determine if we should set the created date or not.
 * @param showUser is used to determine if we should set the user object or not.
 * @see KusUIChatMessage
 * @suppress
 */
internal fun KusSplitChatMessage.asUIModel(showDate: Boolean, showUser: Boolean): KusUIChatMessage {
    // This when is the return value, so it has to cover every direction.
    return when (direction) {
        // Self messages never get a user. lastMessageAt and state keep their defaults, so state is
        // SENT.
        KusChatMessageDirection.CUSTOMER -> KusUIChatMessage.SelfChatMessage(
            id = id,
            message = body,
            createdAt = if (showDate) createdAt else null,
            type = type,
            attachment = attachment,
            timetoken = timetoken,
        )
        KusChatMessageDirection.AGENT -> when (template) {
            is KusKbDeflectMessageTemplate -> {
                // Deflection messages ignore showDate and showUser: the user is always set and the
                // text comes from the template, not the body.
                KusUIChatMessage.KbDeflectChatMessage(
                    id = id,
                    message = template.body,
                    articles = template.articles,
                    followupText = template.followupText,
                    user = sentByUser,
                )
            }
            else -> KusUIChatMessage.OtherChatMessage(
                id = id,
                message = body,
                createdAt = if (showDate) createdAt else null,
                user = if (showUser) sentByUser else null,
                type = type,
                attachment = attachment,
                timetoken = timetoken
            )
        }
    }
}

internal fun KusSplitChatMessage.splitMessageIDtoChatMessageID(): String {
    // Drops everything from the first underscore on, so "m1_2_x" becomes "m1". An id with no
    // underscore is returned unchanged.
    return id.replace(Regex("_.*"), "")
}
