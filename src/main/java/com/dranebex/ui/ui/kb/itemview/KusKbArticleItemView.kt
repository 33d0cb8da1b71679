/*
 * Plugs article rows into the shared item-view adapter. It builds holders from the
 * kus_item_kb_article layout, which also serves as the row type, and hands each bound holder the
 * listener given at construction.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.ViewGroup
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusKbArticleItemView(private val kbItemListener: KbArticleItemListener) :
    KusItemView<KusKbArticle, KusKbArticleItemViewHolder>(KusKbArticle::class.java) {

    override fun createViewHolder(parent: ViewGroup) =
        KusKbArticleItemViewHolder.from(parent)

    override fun getFeedItemType() = R.layout.kus_item_kb_article

    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusKbArticleItemViewHolder) =
        viewHolder.bind(model, kbItemListener)

    /**
     * Identity rests on the title alone, so two articles with equal titles count as one item.
     */
    override fun areItemsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean {
        return oldItem == newItem
    }
}
