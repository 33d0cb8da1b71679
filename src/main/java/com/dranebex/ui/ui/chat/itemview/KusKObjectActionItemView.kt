/*
 * Plugs KusKObjectAction rows into the chat list adapter: it creates holders through the holder's
 * from, binds each row with the one quick-reply listener given at construction, and uses the row's
 * layout id as its view type.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup

import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.QuickReplyClickListener

internal class KusKObjectActionItemView(private val clickListener: QuickReplyClickListener)
    : KusItemView<KusKObjectAction, KusKObjectActionItemViewHolder>(KusKObjectAction::class.java) {

    override fun areContentsTheSame(oldItem: KusKObjectAction, newItem: KusKObjectAction): Boolean =
            oldItem == newItem

    /**
     * Because identity uses full equality too, an action whose content changes is treated as a
     * removed row plus a new one, not as an updated row.
     */
    override fun areItemsTheSame(oldItem: KusKObjectAction, newItem: KusKObjectAction): Boolean =
            oldItem == newItem

    override fun bindViewHolder(model: KusKObjectAction, viewHolder: KusKObjectActionItemViewHolder) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusKObjectActionItemViewHolder =
            KusKObjectActionItemViewHolder.from(parent)

    override fun getFeedItemType(): Int = R.layout.kus_item_kobject_action
}
