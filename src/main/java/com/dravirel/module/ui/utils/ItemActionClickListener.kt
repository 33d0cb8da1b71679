/*
 * Debounced click handler for a service cell that sends the holder's current adapter position to
 * the adapter's cell listener, which must be set.
 */
package com.dravirel.module.ui.utils

import android.view.View
import app.homeblock.DebouncedClickListener

class ItemActionClickListener(
    private val adapter: ItemsGridViewAdapter<*>,
    private val holder: ItemsGridViewAdapter<*>.ServiceViewHolder<*>
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        adapter.cellListener!!.dispatchClickAt(holder.bindingAdapterPosition)
    }

}
