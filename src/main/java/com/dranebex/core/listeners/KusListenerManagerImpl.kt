/*
 * Keeps a set of chat listeners and rebroadcasts every KusChatListener event to all of them, so
 * the manager can itself be registered wherever a single listener is expected. Registration
 * methods change the set while holding a lock on the set itself. Each dispatch copies the set
 * under that lock and then calls the listeners outside it. The chatProvider methods are thin entry
 * points that reuse the dispatch of the matching on callbacks.
 */
package com.dranebex.core.listeners

import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUser

/**
 * The set is stored as given, not copied, so a caller that passes in its own set shares it and
 * must lock on that same object before touching it. Adding an equal listener twice is a no-op, so
 * that listener is notified once.
 */
class KusListenerManagerImpl(
    private val _chatListeners: MutableSet<KusChatListener> = mutableSetOf()
) : KusListenerManager, KusChatListener {

    override fun addChatListener(listener: KusChatListener) {
        synchronized(_chatListeners) {
            _chatListeners.add(listener)
        }
    }

    /**
     * Removes all listeners; a dispatch already iterating its snapshot still finishes delivering
     * to them.
     */
    override fun clear() {
        synchronized(_chatListeners) {
            _chatListeners.clear()
        }
    }

    override fun onPreviewChanged(conversationId: String, preview: KusConversationPreview) {
        // Iterates a snapshot, so a listener that adds or removes listeners inside its callback
        // cannot cause a concurrent modification, and a listener removed mid-dispatch still gets
        // this event. An exception thrown by a listener propagates out and skips the rest of the
        // snapshot.
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onPreviewChanged(conversationId, preview)
        }
    }

    override fun onAgentIsTyping(conversationId: String, typingIndicator: KusTypingIndicator) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onAgentIsTyping(conversationId, typingIndicator)
        }
    }

    override fun onChatMessageReceived(conversationId: String, chatMessage: KusChatMessage) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onChatMessageReceived(conversationId, chatMessage)
        }
    }

    override fun onConversationCreated(conversation: KusConversation) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onConversationCreated(conversation)
        }
    }

    override fun onConversationMerged(source: KusConversation, target: KusConversation) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onConversationMerged(source, target)
        }
    }

    override fun onConversationUnended(conversation: KusConversation) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onConversationUnended(conversation)
        }
    }

    override fun onAgentJoined(conversationId: String, agent: KusUser) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onAgentJoined(conversationId, agent)
        }
    }

    override fun onAssistantEnded(conversation: KusConversation) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onAssistantEnded(conversation)
        }
    }

    override fun onConversationEnded(conversation: KusConversation) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onConversationEnded(conversation)
        }
    }

    override fun onConversationLastMessageAtChanged(
        conversationId: String,
        lastMessageAt: Long
    ) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onConversationLastMessageAtChanged(conversationId, lastMessageAt)
        }
    }

    override fun onUnreadCountChange(conversationId: String, unreadCount: Int) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onUnreadCountChange(conversationId, unreadCount)
        }
    }

    override fun onSatisfactionEventReceived(conversationId: String, satisfaction: KusSatisfaction) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onSatisfactionEventReceived(conversationId, satisfaction)
        }
    }

    override fun onCustomerMerged(customerId: String) {
        for (chatListener in lockSafeChatListeners()) {
            chatListener.onCustomerMerged(customerId)
        }
    }

    override fun removeChatListener(listener: KusChatListener) {
        synchronized(_chatListeners) {
            _chatListeners.remove(listener)
        }
    }

    /**
     * Copies while holding the lock so the copy is consistent, then releases the lock before any
     * callback runs, so listener code never executes while the lock is held.
     */
    private fun lockSafeChatListeners(): Set<KusChatListener> = synchronized(_chatListeners) {
        _chatListeners.toSet()
    }

    /**
     * Same fan-out as onConversationCreated; nothing beyond the dispatch is recorded.
     */
    override fun chatProviderConversationCreated(conversation: KusConversation) {
        onConversationCreated(conversation)
    }

    override fun chatProviderUnreadCountChange(conversationId: String, unreadCount: Int) {
        onUnreadCountChange(conversationId, unreadCount)
    }

    override fun chatProviderSatisfactionSubmitted(conversationId: String, satisfaction: KusSatisfaction) {
        onSatisfactionEventReceived(conversationId, satisfaction)
    }

    /**
     * The new customer id reaches listeners as the customerId argument of onCustomerMerged.
     */
    override fun chatProviderCustomerMerged(newCustomerId: String) {
        onCustomerMerged(newCustomerId)
    }
}
