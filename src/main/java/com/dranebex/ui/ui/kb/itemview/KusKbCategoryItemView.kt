/*
 * Plugs category rows into the shared item-view adapter. It builds holders from
 * kus_item_kb_category, which also serves as the row type, and passes the listener given at
 * construction to every bind.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.ViewGroup
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusKbCategoryItemView(private val kbItemListener: KbCategoryItemListener) :
    KusItemView<KusKbCategory, KusKbCategoryItemViewHolder>(KusKbCategory::class.java) {

    override fun createViewHolder(parent: ViewGroup) =
        KusKbCategoryItemViewHolder.from(parent)

    override fun getFeedItemType() = R.layout.kus_item_kb_category

    override fun bindViewHolder(model: KusKbCategory, viewHolder: KusKbCategoryItemViewHolder) =
        viewHolder.bind(model, kbItemListener)

    /**
     * Identity rests on the title alone; since the title may be null, two untitled categories also
     * count as the same item.
     */
    override fun areItemsTheSame(oldItem: KusKbCategory, newItem: KusKbCategory): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: KusKbCategory, newItem: KusKbCategory): Boolean {
        return oldItem == newItem
    }
}
