/*
 * Base RecyclerView adapter that keeps its own copy of the list, either observed from a LiveData
 * for the given owner or started empty, and applies each new list through DiffUtil. Subclasses
 * supply holders through createViewHolder. onCreateViewHolder attaches this adapter to each holder
 * and saves the parent's context for binding. During binding, holders whose layout has both
 * content and divider views get a background, margins and divider visibility chosen from the view
 * types of the neighbouring rows. The item is then passed to the holder's bind.
 */
package com.dravirel.module.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixvarel.R
import com.dravirel.module.utils.Utilities

import app.ui.listeners.ListDiffCallback

import androidx.core.content.ContextCompat

abstract class AppRecyclerViewAdapter<T>(viewLifeCycleOwner: LifecycleOwner?, data: LiveData<List<T>>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() where T : IDiffItem {
    lateinit var context: Context
    /**
     * Both flags are fixed at false, so positions map straight onto items and the count equals
     * items.size.
     */
    val hasHeader = false
    val hasFooter = false
    /**
     * setItems replaces the contents of this list in place; the reference itself never changes.
     */
    var items: ArrayList<T> = ArrayList()

    enum class Layout {
        HORIZONTAL, VERTICAL, GRID
    }

    init {
        if (data != null) {
            // A non-null data needs a non-null owner, because !! throws otherwise. Each emission
            // replaces the whole list.
            data.observe(viewLifeCycleOwner!!) { setItems(it) }
        } else setItems(ArrayList())
    }

    /**
     * Returns null for an empty list or for any position outside the list, including -1, instead
     * of throwing.
     */
    fun getItem(position: Int): T? {
        if (items.size == 0) return null
        if (hasHeader) {
            if (position - 1 >= 0 && position - 1 < items.size) return items[position - 1]
        } else {
            if (position >= 0 && position < items.size) return items[position]
        }
        return null
    }

    fun setItems(newItems: List<T>) {
        // The diff must be computed while items still holds the old list, so it comes before clear
        // and addAll. Dispatching afterwards sends the matching notifications.
        val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            ListDiffCallback(
                items, newItems
            )
        )
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return (if (hasHeader) 1 else 0) + items.size + if (hasFooter) 1 else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders come only from onCreateViewHolder, which returns AppViewHolder instances.
        val viewHolder: AppViewHolder<T> = holder as AppViewHolder<T>
        if (viewHolder.contentLayout != null && viewHolder.divider != null) {
            // corners and margins depend on whether the neighbouring items have view type 12
            val isItemAboveCard: Boolean =
                (if (position != itemCount - 1) {
                    // True for the last row, or when the row after this one has view type 12.
                    position + 1 < itemCount && getItemViewType(position + 1) == 12
                } else true)
            val isItemBelowCard: Boolean =
                (if (position != 0) {
                    // True for the first row, or when the row before this one has view type 12.
                    position - 1 >= 0 && getItemViewType(position - 1) == 12
                } else true)
            // Example with three rows, none of type 12: row 0 has only the first-row flag and gets
            // top corners, row 1 has neither and gets plain white, and row 2 has only the last-row
            // flag and gets bottom corners. A single row has both flags and is fully rounded.
            if (isItemAboveCard && isItemBelowCard) {
                viewHolder.contentLayout.background = ContextCompat.getDrawable(
                    context, R.drawable.rounded_corners_white_10
                )
                val param: RelativeLayout.LayoutParams =
                    viewHolder.contentLayout.layoutParams as RelativeLayout.LayoutParams
                param.setMargins(
                    Utilities.dpToPx(24),
                    Utilities.dpToPx(1),
                    Utilities.dpToPx(24),
                    Utilities.dpToPx(2)
                )
                // Only the fully rounded and top-rounded shapes hide the divider; the other two
                // show it.
                viewHolder.divider.visibility = View.GONE
            } else if (isItemBelowCard) {
                viewHolder.contentLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_corners_white_10_top
                )
                val param: RelativeLayout.LayoutParams =
                    viewHolder.contentLayout.layoutParams as RelativeLayout.LayoutParams
                param.setMargins(
                    Utilities.dpToPx(24),
                    Utilities.dpToPx(1),
                    Utilities.dpToPx(24),
                    0
                )
                viewHolder.divider.visibility = View.GONE
            } else if (isItemAboveCard) {
                viewHolder.contentLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_corners_white_10_bottom
                )
                val param: RelativeLayout.LayoutParams =
                    viewHolder.contentLayout.layoutParams as RelativeLayout.LayoutParams
                param.setMargins(
                    Utilities.dpToPx(24),
                    0,
                    Utilities.dpToPx(24),
                    Utilities.dpToPx(2)
                )
                viewHolder.divider.visibility = View.VISIBLE
            } else {
                viewHolder.contentLayout.background = ContextCompat.getDrawable(
                    context, R.color.white
                )
                val param: RelativeLayout.LayoutParams =
                    viewHolder.contentLayout.layoutParams as RelativeLayout.LayoutParams
                param.setMargins(
                    Utilities.dpToPx(24),
                    0,
                    Utilities.dpToPx(24),
                    0
                )
                viewHolder.divider.visibility = View.VISIBLE
            }
        }
        // Indexes items by raw position, which matches getItem only because there is no header.
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Saved here because binding reads it for drawables. RecyclerView creates a holder before
        // binding it.
        context = parent.context
        // view types 888 and 999 have no holder and fail with a null pointer
        val viewHolder: AppViewHolder<T> = if (viewType == 888) null!! else if (viewType == 999) null!!
        else createViewHolder(parent)
        // Must be set before any tap, because the holder's click listener reads adapter to look up
        // its item.
        viewHolder.adapter = this
        return viewHolder
    }

    abstract fun createViewHolder(parent: ViewGroup): AppViewHolder<T>
}
