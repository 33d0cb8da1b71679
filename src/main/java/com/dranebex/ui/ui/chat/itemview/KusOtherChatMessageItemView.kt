/*
 * Adds OtherChatMessage rows to the shared adapter, wired like the other item views here. It also
 * passes a LifecycleOwner into every bind. The owner and the listener are fixed at construction
 * and shared by all rows this view binds.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage

internal class KusOtherChatMessageItemView(
    private val clickListener: ChatMessageItemListener,
    private val lifecycleOwner: LifecycleOwner,
) : KusItemView<KusUIChatMessage.OtherChatMessage, KusOtherChatMessageItemViewHolder>(
    KusUIChatMessage.OtherChatMessage::class.java,
) {
    override fun getFeedItemType(): Int = R.layout.kus_item_other_chat_message

    override fun bindViewHolder(
        model: KusUIChatMessage.OtherChatMessage,
        viewHolder: KusOtherChatMessageItemViewHolder,
    ) {
        // The holder gets the lifecycle owner on every bind; this class only stores it and never
        // observes it itself.
        viewHolder.bind(model, clickListener, lifecycleOwner)
    }

    override fun createViewHolder(parent: ViewGroup): KusOtherChatMessageItemViewHolder {
        return KusOtherChatMessageItemViewHolder.from(parent)
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatMessage.OtherChatMessage,
        newItem: KusUIChatMessage.OtherChatMessage,
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows match by id, so a message that keeps its id but changes is handled as a content change.
     */
    override fun areItemsTheSame(
        oldItem: KusUIChatMessage.OtherChatMessage,
        newItem: KusUIChatMessage.OtherChatMessage,
    ): Boolean = oldItem.id == newItem.id
}
