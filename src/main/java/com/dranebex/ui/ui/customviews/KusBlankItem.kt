/*
 * Provides a spacer row for the chat list. KusBlankItem is a marker with no state, and
 * KusBlankItemView inflates the blank layout and binds nothing to it.
 */
package com.dranebex.ui.ui.customviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.databinding.KusItemBlankBinding

/** A spacer at either end of the chat list. */
class KusBlankItem {
    /**
     * All instances are equal and share one hash, so any two spacers compare as the same value.
     */
    override fun equals(other: Any?) = other is KusBlankItem
    override fun hashCode() = 0
}

internal class KusBlankItemView : KusItemView<KusBlankItem, KusBlankItemView.ViewHolder>(KusBlankItem::class.java) {
    class ViewHolder(binding: KusItemBlankBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getFeedItemType(): Int = R.layout.kus_item_blank
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(KusItemBlankBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun bindViewHolder(model: KusBlankItem, viewHolder: ViewHolder) = Unit
    /**
     * Every spacer counts as the same item with unchanged content, so a rebuilt list keeps its
     * existing spacer rows without rebinding them.
     */
    override fun areItemsTheSame(oldItem: KusBlankItem, newItem: KusBlankItem) = true
    override fun areContentsTheSame(oldItem: KusBlankItem, newItem: KusBlankItem) = true
}
