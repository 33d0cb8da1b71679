package com.dranebex.core.models.chat

/** What a conversation row shows of its last message: its text, or that it carries an attachment. */
sealed class KusConversationPreview
