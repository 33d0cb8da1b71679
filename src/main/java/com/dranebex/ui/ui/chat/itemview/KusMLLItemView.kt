/*
 * Plugs a KusMLLChild into the shared adapter as one row. The layout id serves as the view type,
 * rows are matched by id and redrawn when equals reports a change, and each bound row gets the one
 * listener given at construction.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusMLLItemView(
    private val clickListener: MLLClickListener,
) : KusItemView<KusMLLChild, KusMLLItemViewHolder>(
    KusMLLChild::class.java,
) {
    override fun getFeedItemType(): Int = R.layout.kus_item_mll

    override fun bindViewHolder(
        model: KusMLLChild,
        viewHolder: KusMLLItemViewHolder,
    ) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusMLLItemViewHolder {
        return KusMLLItemViewHolder.from(parent)
    }

    override fun areContentsTheSame(
        oldItem: KusMLLChild,
        newItem: KusMLLChild,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: KusMLLChild,
        newItem: KusMLLChild,
    ): Boolean = oldItem.id == newItem.id
}
