/*
 * Declares the callbacks a chat observer receives: per-conversation updates keyed by a
 * conversation id string, lifecycle changes carrying a full KusConversation, and a customer-merge
 * notice. No method has a default body, so every implementer must handle all of them.
 * KusListenerManagerImpl both implements this interface and fans each call out to its registered
 * listeners.
 */
package com.dranebex.core.listeners

import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUser

interface KusChatListener {
    fun onPreviewChanged(
        conversationId: String,
        preview: KusConversationPreview
    )

    fun onAgentIsTyping(
        conversationId: String,
        typingIndicator: KusTypingIndicator
    )

    fun onChatMessageReceived(
        conversationId: String,
        chatMessage: KusChatMessage
    )

    fun onConversationCreated(
        conversation: KusConversation
    )

    /**
     * Argument order matters: the first argument is the source and the second the target, and the
     * manager forwards them in that same order.
     */
    fun onConversationMerged(
        source: KusConversation,
        target: KusConversation
    )

    fun onConversationUnended(
        conversation: KusConversation
    )

    fun onAgentJoined(
        conversationId: String,
        agent: KusUser
    )

    fun onAssistantEnded(
        conversation: KusConversation
    )

    fun onConversationEnded(
        conversation: KusConversation
    )

    fun onConversationLastMessageAtChanged(
        conversationId: String,
        lastMessageAt: Long
    )

    fun onUnreadCountChange(
        conversationId: String,
        unreadCount: Int
    )

    fun onSatisfactionEventReceived(
        conversationId: String,
        satisfaction: KusSatisfaction
    )

    fun onCustomerMerged(
        customerId: String
    )
}
