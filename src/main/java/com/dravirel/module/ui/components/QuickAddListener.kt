/*
 * Handles a throttled tap on a product's quick-add control in a ProductListView and picks one of
 * three paths from the tapped MenuItemObject. Products with customizations open a
 * ProductRepeatSheet when the resource flag is on and the basket already holds that product, and
 * otherwise go to the product screen for direct purchase. Out-of-stock products go to Api's
 * notify-me call when ServicesModel enables it. Any other product is added to the cart with one
 * more unit, then its row is redrawn and item and cart events are posted.
 */
package com.dravirel.module.ui.components

import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import app.homeblock.ThrottledItemClick
import app.product.sheets.ProductRepeatSheet

class QuickAddListener(val listView: ProductListView) : ThrottledItemClick<MenuItemObject>() {
    override fun onItemSelected(item: MenuItemObject, position: Int?) {
        if (item.hasCustomizations()) {
            val existingProduct = ServicesModel.instance().findInBasket(item)
            val action = ProductListViewQuickAddListenerOnClickViewProductClosure1x1(listView, item)

            // Both conditions are needed: with the flag off, or nothing matching in the basket,
            // the tap falls through to the product screen.
            if (listView.resources.getBoolean(R.bool.showProductRepeatSheet) && existingProduct != null) {
                ProductRepeatSheet(
                    existingProduct,
                    listView.adapter,
                    position,
                    action
                ).show(
                    listView.findActivity(listView.context).supportFragmentManager,
                    QuickAddListener::class.java.name
                )
            } else {
                ViewRouter.instance.viewProduct(
                    activity = listView.findActivity(listView.context),
                    productItem = item,
                    collectionData = listView.collectionData,
                    directPurchase = true,
                    false
                )
            }
        } else if (item.isOutOfStock() && ServicesModel.instance().enableNotifyMe) {
            // The fourth argument is the opposite of the item's current notify-me flag.
            Api.instance.addToNotifyProducts(
                listView.findActivity(listView.context),
                listView.binding.root,
                item,
                !item.isNotifyMeProduct(),
                ProductListViewQuickAddListenerOnClickClosure1x1(item, listView, position)
            )
        } else {
            // The quantity passed is the new total, not a delta: itemsOrdered 2 requests 3.
            ServicesModel.instance().addToCart(
                listView.findActivity(listView.context),
                item,
                item.itemsOrdered + 1,
                listView.collectionData,
                null
            )

            // Requires a non-null adapter and position, since both are force-unwrapped.
            listView.adapter!!.notifyItemChanged(position!!)
            EventManager.getInstance().updateGridItem(id = item.id)
        }
    }
}
