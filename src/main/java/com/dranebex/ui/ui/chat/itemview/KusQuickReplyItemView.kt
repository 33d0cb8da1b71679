/*
 * Connects quick-reply items to the KusItemView adapter scheme. It creates and binds
 * KusQuickReplyItemViewHolder rows, uses the row's layout id as the view type, and supplies the
 * diff rules.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.QuickReplyClickListener

internal class KusQuickReplyItemView(private val clickListener: QuickReplyClickListener) :
    KusItemView<KusQuickReply, KusQuickReplyItemViewHolder>(KusQuickReply::class.java) {

    override fun createViewHolder(parent: ViewGroup): KusQuickReplyItemViewHolder {
        return KusQuickReplyItemViewHolder.from(parent)
    }

    override fun bindViewHolder(
        model: KusQuickReply,
        viewHolder: KusQuickReplyItemViewHolder,
    ) {
        viewHolder.bind(model, clickListener)
    }

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_quick_reply
    }

    override fun areItemsTheSame(oldItem: KusQuickReply, newItem: KusQuickReply): Boolean {
        // Two quick replies count as the same item when their types match. areContentsTheSame then
        // compares them with equals to decide whether the row needs binding again.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: KusQuickReply, newItem: KusQuickReply): Boolean {
        return oldItem == newItem
    }
}
