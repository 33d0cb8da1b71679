/*
 * Callbacks by which the chat list's item views pass taps on to the chat screen: on a message, on
 * a quick-reply chip, and on the satisfaction rating.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction

internal interface ChatMessageItemListener {
    fun onTextLongClicked(text: String)
    fun onImageClicked(url: String?)
    fun onAttachmentClicked(message: KusUIChatMessage)
    fun onRetryClicked(message: KusUIChatMessage.SelfChatMessage)
}

internal interface QuickReplyClickListener {
    fun chipSelected(action: KusMessageAction)
    /**
     * reply is the quick reply the chip belongs to; the chat screen takes its KB articles from it.
     */
    fun kbChipSelected(action: KusMessageAction, reply: KusQuickReply)
    fun mllChipSelected(child: KusMLLChild, reply: KusQuickReply)
    fun kObjectActionSelected(action: KusKObjectAction)
}

internal interface SatisfactionRatingItemListener {
    fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction)
    fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction)
}
