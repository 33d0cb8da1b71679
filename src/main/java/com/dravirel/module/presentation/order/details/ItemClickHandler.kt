/*
 * Attaches a ProductListAdapter to the ThrottledPositionClick base class but does nothing with a
 * selection, because onItemSelected has an empty body.
 */
package com.dravirel.module.presentation.order.details

import app.ui.basket.ProductListAdapter
import com.dravirel.module.ui.model.IProductItem
import app.homeblock.ThrottledPositionClick

class ItemClickHandler(adapter: ProductListAdapter) :
    ThrottledPositionClick<IProductItem>(adapter) {
    override fun onItemSelected(item: IProductItem, position: Int?) {
        // Clicks on order items are ignored here.
    }
}
