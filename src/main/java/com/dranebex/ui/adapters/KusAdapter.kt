package com.dranebex.ui.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** How one model class is shown in a [KusAdapter]: its view type (the layout) and its view holder. */
internal abstract class KusItemView<M : Any, VH : RecyclerView.ViewHolder>(val modelClass: Class<M>) {
    abstract fun getFeedItemType(): Int
    abstract fun createViewHolder(parent: ViewGroup): VH
    abstract fun bindViewHolder(model: M, viewHolder: VH)
    abstract fun areItemsTheSame(oldItem: M, newItem: M): Boolean
    abstract fun areContentsTheSame(oldItem: M, newItem: M): Boolean
}

/** A list adapter over items of several model classes, each shown by the [KusItemView] of its class. */
internal class KusAdapter private constructor(
    private val itemViews: List<KusItemView<Any, RecyclerView.ViewHolder>>
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback(itemViews)) {

    override fun getItemViewType(position: Int): Int = itemViewOf(getItem(position)).getFeedItemType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        itemViews.first { it.getFeedItemType() == viewType }.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        itemViewOf(item).bindViewHolder(item, holder)
    }

    /** Submits a copy, so later changes to the caller's list are not mistaken for the current items. */
    fun submitArrayList(list: List<Any>?) = submitList(list?.let { ArrayList(it) })

    private fun itemViewOf(item: Any) = Companion.itemViewOf(itemViews, item)

    private class DiffCallback(private val itemViews: List<KusItemView<Any, RecyclerView.ViewHolder>>) : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem.javaClass == newItem.javaClass && itemViewOf(itemViews, oldItem).areItemsTheSame(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            itemViewOf(itemViews, oldItem).areContentsTheSame(oldItem, newItem)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun createInstance(vararg itemViews: KusItemView<*, *>): KusAdapter =
            KusAdapter(itemViews.map { it as KusItemView<Any, RecyclerView.ViewHolder> })

        private fun itemViewOf(itemViews: List<KusItemView<Any, RecyclerView.ViewHolder>>, item: Any) =
            itemViews.first { it.modelClass.isInstance(item) }
    }
}
