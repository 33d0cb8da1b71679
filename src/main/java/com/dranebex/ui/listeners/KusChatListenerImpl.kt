/*
 * Takes chat events from the core chat listener and applies them to the UI conversation and
 * message repositories, showing in-app notifications for some agent messages and satisfaction
 * events. Most handlers launch their repository work on a coroutine scope on Dispatchers.Default
 * under a SupervisorJob, so each callback returns at once and one failed child does not cancel the
 * others. Because each event gets its own coroutine on a multi-threaded dispatcher, updates from
 * separate callbacks are not ordered against each other. Typing updates and customer merges run on
 * the calling thread instead.
 */
package com.dranebex.ui.listeners

import android.content.Context
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.helpers.KusNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The injectable job and scope decide which dispatcher and parent job run every launched
 * repository update.
 */
internal class KusChatListenerImpl(
    private val conversationRepository: KusUiConversationRepository,
    private val chatMessageRepository: KusUiChatMessageRepository,
    val chatProvider: KusChatProvider,
    private val context: Context,
    private val job: Job = SupervisorJob(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)
) : KusChatListener {
  /**
   * Only logs, so a newly created conversation changes no repository state here.
   */
  override fun onConversationCreated(conversation: KusConversation) {
    KusLog.kusLogDebug("onConversationCreated $conversation")
  }

  override fun onConversationEnded(conversation: KusConversation) {
    KusLog.kusLogDebug("onConversationEnded $conversation")
    addOrReplace(conversation)
  }

  override fun onConversationUnended(conversation: KusConversation) {
    KusLog.kusLogDebug("onConversationUnended $conversation")
    addOrReplace(conversation)
  }

  override fun onAssistantEnded(conversation: KusConversation) {
    KusLog.kusLogDebug("onConversationUpdated $conversation")
    addOrReplace(conversation)
  }

  override fun onCustomerMerged(customerId: String) {
    KusLog.kusLogDebug("onCustomerMerged $customerId")
    // Runs on the caller's thread, so the repository is cleared before any presence event is sent.
    conversationRepository.clear()
    // Presence ONLINE is sent only while the app is not in the background.
    if (!Dranebex.isBackground()) {
      chatProvider.sendPresenceActivity(KusPresenceEvent.ONLINE)
    }
  }

  override fun onConversationMerged(source: KusConversation, target: KusConversation) {
    KusLog.kusLogDebug("onConversationMerged source: $source target: $target")
    scope.launch {
      // Both calls share one coroutine, so messages are moved before the conversation list is
      // updated.
      chatMessageRepository.onConversationMerged(source, target)
      conversationRepository.onConversationMerged(source, target)
    }
  }

  override fun onAgentIsTyping(conversationId: String, typingIndicator: KusTypingIndicator) {
    // Not launched, so the typing state is updated on the caller's thread.
    chatMessageRepository.updateAgentTyping(conversationId, typingIndicator)
  }

  override fun onChatMessageReceived(conversationId: String, chatMessage: KusChatMessage) {
    scope.launch {
      // Messages from any other direction are dropped, so they are never stored here and never
      // notify.
      if (chatMessage.direction != KusChatMessageDirection.AGENT) return@launch

      // A notification can follow only when this returns false. For example, a message with a
      // sender and a false result shows a notification when showInAppNotifications is true, but
      // not when dranebexOptions is null.
      val updated = chatMessageRepository.addOrIgnoreChatMessage(conversationId, chatMessage)

      // Notify only if 1. not updated and 2. message has sender info
      if (!updated && chatMessage.sentByUser != null) {
        if (Dranebex.dranebexOptions?.showInAppNotifications == true) {
          KusNotificationService.showInAppNotification(chatMessage, context)
        }
      }
    }
  }

  override fun onAgentJoined(conversationId: String, agent: KusUser) {
    KusLog.kusLogDebug("onAgentUpdate $conversationId $agent")
    scope.launch {
      // The open conversation is refreshed only on Success with non-null data; every other result
      // is ignored.
      when (val result = conversationRepository.addAgent(conversationId, agent)) {
        is KusResult.Success -> result.data?.let { chatMessageRepository.updateIfCurrentConversation(it) }
        else -> {}
      }
    }
  }

  override fun onUnreadCountChange(conversationId: String, unreadCount: Int) {
    scope.launch { conversationRepository.updateUnreadCount(conversationId, unreadCount) }
  }

  override fun onPreviewChanged(conversationId: String, preview: KusConversationPreview) {
    scope.launch { conversationRepository.updatePreview(conversationId, preview) }
  }

  override fun onConversationLastMessageAtChanged(conversationId: String, lastMessageAt: Long) {
    scope.launch { conversationRepository.updateLastMessageAt(conversationId, lastMessageAt) }
  }

  override fun onSatisfactionEventReceived(
    conversationId: String,
    satisfaction: KusSatisfaction
  ) {
    KusLog.kusLogDebug("onSatisfactionEventReceived $satisfaction")
    scope.launch {
      // A satisfaction notification is shown only when the repository reports false.
      val updated = chatMessageRepository.onSatisfactionReceived(conversationId, satisfaction)
      if (!updated) {
        KusNotificationService.showSatisfactionNotification(
          conversationId,
          chatMessageRepository.getOrgAsUser(),
          satisfaction,
          context
        )
      }
    }
  }

  /**
   * Replaces the stored conversation first, so the open conversation refresh that follows sees the
   * same data.
   */
  private fun addOrReplace(conversation: KusConversation) {
    scope.launch {
      conversationRepository.addOrReplace(conversation)
      chatMessageRepository.updateIfCurrentConversation(conversation)
    }
  }
}
