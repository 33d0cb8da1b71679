/*
 * Callback that takes a success flag. On success it sends a notify-me analytics event with the
 * owner's collection data, refreshes the item's row in the owner's adapter and broadcasts an
 * update for the item's id.
 */
package com.dravirel.module.ui.components

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager

internal class ProductListViewQuickAddListenerOnClickClosure1x1(private val item: MenuItemObject,
                                                                private val owner: ProductListView,
                                                                private val position: Int?): (Boolean) -> Unit {
    /**
     * A false flag does nothing; on success, position must not be null or the !! throws.
     */
    override fun invoke(success: Boolean): Unit {
        if (success) {
            Segment.productNotifyMe(item, owner.collectionData)
            owner.adapter!!.notifyItemChanged(position!!)
            EventManager.getInstance().updateGridItem(item.id)
        }
    }
}
