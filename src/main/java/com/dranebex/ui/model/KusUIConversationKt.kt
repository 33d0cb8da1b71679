/*
 * Maps a conversation to its UI row, replacing missing timestamps with 0 and rendering the
 * last-message time as relative text.
 */
package com.dranebex.ui.model

import android.text.format.DateUtils
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusUser

/**
 * Ended means lockedAt is positive; a null lockedAt counts as 0, so it gives false.
 */
internal fun KusConversation.toUIConversation(user: KusUser?, title: String? = "") = KusUIConversation(
    id = id,
    title = title,
    preview = preview,
    createdAt = createdAt ?: 0L,
    hasEnded = (lockedAt ?: 0L) > 0L,
    timeSinceLastMessage = toConversationTimestamp(lastMessageAt ?: 0L),
    unreadMessageCount = unreadMessageCount,
    user = user,
    lastMessageAt = lastMessageAt ?: 0L
)

internal fun toConversationTimestamp(timestamp: Long) = DateUtils.getRelativeTimeSpanString(timestamp).toString()
