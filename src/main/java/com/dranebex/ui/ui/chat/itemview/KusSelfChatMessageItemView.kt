/*
 * Connects self-authored chat messages to their view holder for the shared adapter. It creates
 * holders, binds each model with the listener passed at construction, and supplies the identity
 * and content checks used for diffing.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage

internal class KusSelfChatMessageItemView(private val clickListener: ChatMessageItemListener) :
    KusItemView<KusUIChatMessage.SelfChatMessage, KusSelfChatMessageItemViewHolder>(
        KusUIChatMessage.SelfChatMessage::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): KusSelfChatMessageItemViewHolder {
        return KusSelfChatMessageItemViewHolder.from(parent)
    }

    override fun bindViewHolder(
        model: KusUIChatMessage.SelfChatMessage,
        viewHolder: KusSelfChatMessageItemViewHolder
    ) {
        viewHolder.bind(model, clickListener)
    }

    @LayoutRes
    override fun getFeedItemType(): Int {
        // The layout resource id is also returned as this item's type value.
        return R.layout.kus_item_self_chat_message
    }

    override fun areItemsTheSame(
        oldItem: KusUIChatMessage.SelfChatMessage,
        newItem: KusUIChatMessage.SelfChatMessage
    ): Boolean {
        // Two messages with the same id count as one row, so changed content updates that row and
        // does not insert a new one.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatMessage.SelfChatMessage,
        newItem: KusUIChatMessage.SelfChatMessage
    ): Boolean {
        // This uses the model's equals, so any difference that equals detects makes the row bind
        // again.
        return oldItem == newItem
    }
}
