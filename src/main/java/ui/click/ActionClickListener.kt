/*
 * Routes a view click to one of four actions chosen by an integer code, casting the untyped target
 * and payload to the types that code expects. Apart from these casts, the handler only navigates
 * or reads the item at the view holder's current position and passes it to a listener owned by the
 * target. A code paired with mismatched objects throws ClassCastException when the view is
 * clicked, not when the listener is built.
 */
package ui.click

import android.view.View
import androidx.fragment.app.Fragment
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import app.homeblock.ItemClickListener
import app.product.sheets.ProductCustomizationAdapter

/**
 * Code 0 expects a Fragment and ServiceObject, 1 a recent-orders view holder and listener, 2 a
 * customization adapter and its view holder, and any other value a grid adapter and its view
 * holder.
 */
class ActionClickListener(val target: Any, val payload: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as Fragment
                val serviceObject = payload as ServiceObject
                ViewRouter.instance.goToServiceProvider(
                    fragment.activity as MyAppCompatActivity,
                    serviceObject.slug, null, null, null,
                    CollectionData("my_favorites", "Favorites", CollectionData.Type.FAVORITES)
                )
            }
            1 -> {
                val adapterViewHolder = target as RecentOrdersFragment.RecentOrdersAdapter.RecentOrdersViewHolder
                @Suppress("UNCHECKED_CAST")
                val listener = payload as ItemClickListener<RecentOrdersDto>
                // A null item from getItem skips the listener call.
                adapterViewHolder.adapter.getItem(adapterViewHolder.bindingAdapterPosition)?.let {
                    listener.click(it)
                }
            }
            2 -> {
                val customizationAdapter = target as ProductCustomizationAdapter
                val customizationViewHolder = payload as ProductCustomizationAdapter.ItemViewHolder
                (customizationAdapter.getItem(customizationViewHolder.bindingAdapterPosition) as ProductCustomizationItem?)?.let { customizationItem ->
                    val qty = customizationItem.quantity + 1
                    customizationItem.quantity = qty
                    // When hasQuantity is set, the quantity is raised to at least minQuantity:
                    // starting from 0 with minQuantity 3, qty is 1 and is then set to 3.
                    if (customizationItem.hasQuantity && customizationItem.minQuantity > qty) {
                        customizationItem.quantity = customizationItem.minQuantity
                    }
                    customizationItem.isSelected = true
                    customizationAdapter.listener?.click(customizationItem)
                }
            }
            else -> {
                val gridViewAdapter = target as ItemsGridViewAdapter<*>
                val gridViewHolder = payload as ItemsGridViewAdapter<*>.ItemViewHolder<*>
                // Zeroes the listener's minIntervalMillis before dispatching, and the zero stays
                // in effect for later dispatches through the same listener.
                gridViewAdapter.addItemListener?.minIntervalMillis = 0L
                gridViewAdapter.addItemListener?.dispatchThrottled(
                    gridViewAdapter.getItemAt(gridViewHolder.bindingAdapterPosition) as MenuItemObject?,
                    gridViewHolder.bindingAdapterPosition
                )
            }
        }
    }
}
