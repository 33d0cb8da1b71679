/*
 * Connects KusTypingIndicator models to the chat feed adapter, using the agent-typing layout
 * resource id as the view type. Holder creation is delegated to
 * KusTypingIndicatorItemViewHolder.from and binding to its bind.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup

import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

/**
 * [KusItemView] for a [KusTypingIndicator].
 */
internal class KusTypingIndicatorItemView :
    KusItemView<KusTypingIndicator, KusTypingIndicatorItemViewHolder>(
        KusTypingIndicator::class.java
    ) {
    override fun getFeedItemType(): Int {
        return R.layout.kus_item_agent_typing
    }

    override fun createViewHolder(viewGroup: ViewGroup): KusTypingIndicatorItemViewHolder {
        return KusTypingIndicatorItemViewHolder.from(viewGroup)
    }

    override fun bindViewHolder(
        model: KusTypingIndicator,
        viewHolder: KusTypingIndicatorItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: KusTypingIndicator,
        newItem: KusTypingIndicator
    ): Boolean {
        // Relies on the model's equals, so any changed field causes a rebind.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: KusTypingIndicator, newItem: KusTypingIndicator): Boolean {
        // Rows match by userId, so one indicator per user keeps its row across list updates.
        return oldItem.userId == newItem.userId
    }
}
