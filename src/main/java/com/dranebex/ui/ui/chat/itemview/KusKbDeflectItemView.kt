/*
 * Plugs the deflection chat message into the shared chat adapter. The layout id doubles as the
 * view type, and createViewHolder inflates through the holder's factory. bindViewHolder hands each
 * message and the one listener fixed at construction to the holder.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIChatMessage

internal class KusKbDeflectItemView(
    private val clickListener: KbDeflectClickListener,
) : KusItemView<KusUIChatMessage.KbDeflectChatMessage, KusKbDeflectItemViewHolder>(
    KusUIChatMessage.KbDeflectChatMessage::class.java,
) {
    override fun getFeedItemType(): Int = R.layout.kus_item_kb_deflect

    override fun bindViewHolder(
        model: KusUIChatMessage.KbDeflectChatMessage,
        viewHolder: KusKbDeflectItemViewHolder,
    ) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusKbDeflectItemViewHolder {
        return KusKbDeflectItemViewHolder.from(parent)
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatMessage.KbDeflectChatMessage,
        newItem: KusUIChatMessage.KbDeflectChatMessage,
    ): Boolean {
        // Relies on the message's own equals; a false result makes the row rebind with the new
        // message.
        return oldItem == newItem
    }

    /**
     * Rows with the same id are treated as one item, so a changed message keeps its row and only
     * its content is refreshed.
     */
    override fun areItemsTheSame(
        oldItem: KusUIChatMessage.KbDeflectChatMessage,
        newItem: KusUIChatMessage.KbDeflectChatMessage,
    ): Boolean = oldItem.id == newItem.id
}
