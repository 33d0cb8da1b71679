/*
 * Supplies the row that shows a category's description text, inflated from
 * kus_item_kb_category_description. It takes no listener, and binding sets no tap handler.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusKbCategoryDescriptionItemView :
    KusItemView<KusKbCategoryDescription, KusKbCategoryDescriptionItemViewHolder>(
        KusKbCategoryDescription::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup) =
        KusKbCategoryDescriptionItemViewHolder.from(parent)

    override fun getFeedItemType() = R.layout.kus_item_kb_category_description

    override fun bindViewHolder(
        model: KusKbCategoryDescription,
        viewHolder: KusKbCategoryDescriptionItemViewHolder
    ) = viewHolder.bind(model)

    /**
     * The description is the only field, so identity and content checks both hinge on it: a
     * changed description counts as a new item, never as an update to the old one.
     */
    override fun areItemsTheSame(
        oldItem: KusKbCategoryDescription,
        newItem: KusKbCategoryDescription
    ): Boolean {
        return oldItem.description == newItem.description
    }

    override fun areContentsTheSame(
        oldItem: KusKbCategoryDescription,
        newItem: KusKbCategoryDescription
    ): Boolean {
        return oldItem == newItem
    }
}
