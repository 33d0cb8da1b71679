/*
 * Callback for a menu item's notify-me choice. When show is true it sends the productNotifyMe
 * event with the fragment's promo data. It then redraws the item's adapter row and has
 * EventManager update the grid item by id.
 */
package com.dravirel.module.presentation.search

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager

internal class SearchFragmentOnViewCreatedClickerOnClickClosure1x2(
    private val item: MenuItemObject,
    private val fragment: SearchFragment,
    private val position: Int
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        // A false flag does nothing: no event, no redraw and no grid update.
        if (show) {
            Segment.productNotifyMe(item, fragment.promoCollectionData)
            // position must still match this item's row in searchAdapter when the callback runs.
            fragment.searchAdapter.notifyItemChanged(position)
            val eventManager = EventManager.getInstance()
            eventManager.updateGridItem(item.id)
        }
    }
}
