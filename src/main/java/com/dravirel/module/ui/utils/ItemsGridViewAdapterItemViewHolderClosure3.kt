/*
 * Debounced click handler that asks the user to confirm clearing a product and, on confirmation,
 * passes the row's item to the model's cart with 0 and redraws the list. Nothing changes until the
 * confirm button is pressed.
 */
package com.dravirel.module.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.NokAlertDialog
import app.homeblock.DebouncedClickListener
import com.ixvarel.R
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.pojos.services.MenuItemObject

class ItemsGridViewAdapterItemViewHolderClosure3(
    private val adapter: ItemsGridViewAdapter<*>,
    private val holder: ItemsGridViewAdapter<*>.ItemViewHolder<*>
) : DebouncedClickListener() {
    override fun onSafeClick(v: View) {
        val popup = NokAlertDialog(adapter.context, 2)
        popup.setTitle(adapter.context.getString(R.string.clear_product_title))
        popup.setMessage(adapter.context.getString(R.string.clear_product_message))
        popup.setConfirmText(adapter.context.getString(R.string.confirm))
        popup.setCancelVisible(true)
        popup.setCancelText(adapter.context.getString(R.string.cancel))
        popup.setConfirmAction {
            val model = ServicesModel.instance()
            // The position is read when confirming, not when clicking, so the row's current item
            // is used; if the row was unbound meanwhile, nothing happens.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // Passes 0 as the third argument, which matches the dialog's clear text; then
                // every row is redrawn, not just this one.
                model.addToCart(adapter.context, adapter.getItemAt(position) as MenuItemObject, 0, null, null)
                adapter.notifyDataSetChanged()
            }
        }
        popup.show2()
    }
}
