/*
 * Debounced click handler that forwards the item at the holder's current position to the adapter's
 * item listener.
 */
package com.dravirel.module.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.DebouncedClickListener
import com.dravirel.module.pojos.services.MenuItemObject

class ItemSelectListener(
    private val adapter: ItemsGridViewAdapter<*>,
    private val holder: ItemsGridViewAdapter<*>.ItemViewHolder<*>
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // The item listener must be set, and the item must be a MenuItemObject, or this line
        // throws.
        adapter.itemClickListener!!.dispatchThrottled(adapter.getItemAt(holder.bindingAdapterPosition) as MenuItemObject, holder.adapterPosition)
    }

}
