/*
 * Rebuilds the chat list from each new ChatUiData snapshot, submits it to the fragment's adapter,
 * and toggles the input view for quick replies and merges. When the fragment is visible it marks
 * the chat read, and it reattaches the top-of-list scroll listener.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.Observer
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.ui.model.KusUIChatEndedEvent
import com.dranebex.ui.model.KusUIChatMergedEvent
import com.dranebex.ui.ui.customviews.KusBlankItem

internal class ChatUiDataObserver(val fragment: KusChatFragment) : Observer<ChatUiData> {
    private val scrollListener by lazy { ChatScrollListener(this) }

    override fun onChanged(data: ChatUiData) {
        // Item order is spacer, messages, local messages, ended event and satisfaction, typing
        // indicator, quick reply, merge event, spacer; for example, messages [m1, m2] alone give
        // [blank, m1, m2, blank].
        val finalList = mutableListOf<Any>()
        data.chatMessages?.let {
            if (data.chatMessages.isNotEmpty()) finalList.add(KusBlankItem())
            finalList.addAll(it)
        }
        data.localMessages?.let(finalList::addAll)
        // A null isChatEnded is handled the same as false.
        if (data.isChatEnded != null) {
            if (data.isChatEnded) {
                finalList.add(KusUIChatEndedEvent())
                data.satisfaction?.let { finalList.add(it) }
            }
        }
        if (data.typingIndicator != null &&
            data.typingIndicator.status == KusTypingStatus.USER_TYPING_STARTED
        ) {
            finalList.add(data.typingIndicator)
        }

        data.quickReply?.let {
            finalList.add(it)
            fragment.binding.inputView.disableInputView()
        } ?: fragment.binding.inputView.enableInputView()
        data.conversationMergeId?.let {
            finalList.add(KusUIChatMergedEvent(it))
            fragment.binding.inputView.disableInputView()
        }
        if (finalList.isNotEmpty()) finalList.add(KusBlankItem())
        fragment.adapter.submitList(finalList)
        if (fragment.isVisible) {
            fragment.viewModel.markRead()
        }
        // Removing before adding keeps the listener registered once, even though this runs on
        // every change.
        fragment.binding.rvChat.removeOnScrollListener(scrollListener)
        fragment.binding.rvChat.addOnScrollListener(scrollListener)
    }
}
