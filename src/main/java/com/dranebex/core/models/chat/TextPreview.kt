/*
 * Carries a single text string as one kind of KusConversationPreview.
 */
package com.dranebex.core.models.chat

data class TextPreview(val text: String) : KusConversationPreview()
