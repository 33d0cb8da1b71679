/*
 * Debounced click handler for a grid item that looks up the item at the holder's current position
 * and forwards it with its position to the adapter's optional item listener.
 */
package com.dravirel.module.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.DebouncedClickListener
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel

class ItemClickListener(
    private val adapter: ItemsGridViewAdapter<*>,
    private val holder: ItemsGridViewAdapter<*>.ItemViewHolder<*>
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        // The row may already be unbound, for example during removal, so there is no item to look
        // up.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val `object` = adapter.getItemAt(holder.bindingAdapterPosition)
        val model = ServicesModel.instance()
        // Out-of-stock items are blocked only when the model is not single-store; in single-store
        // mode they still dispatch.
        if (!model.singleStore && `object` is MenuItemObject) {
            if (`object`.isOutOfStock) return
        }
        // The item must be a MenuItemObject here, or the cast throws ClassCastException.
        adapter.itemClickListener?.dispatchThrottled(`object` as MenuItemObject, holder.adapterPosition)
    }
}
