/*
 * Registration and forwarding contract: callers add or remove chat listeners, the chatProvider
 * methods report events to pass on to those listeners, and clear drops every registration at once.
 */
package com.dranebex.core.listeners

import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusSatisfaction

interface KusListenerManager {

    fun addChatListener(listener: KusChatListener)

    fun removeChatListener(listener: KusChatListener)

    fun chatProviderConversationCreated(conversation: KusConversation)

    fun chatProviderUnreadCountChange(conversationId: String, unreadCount: Int)

    fun chatProviderSatisfactionSubmitted(conversationId: String, satisfaction: KusSatisfaction)

    fun chatProviderCustomerMerged(newCustomerId: String)

    fun clear()
}
