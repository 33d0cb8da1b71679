/*
 * Handles a product-row selection by taking one unit of the item's basket line out through
 * ServicesModel, then redrawing the row list and telling EventManager which item id changed.
 */
package productlist

import app.homeblock.ThrottledItemClick

import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel

class ProductListAdapter(private val productListView: ProductListView) :
    ThrottledItemClick<MenuItemObject>() {
    public override fun onItemSelected(item: MenuItemObject, extra: Int?) {
        val servicesModel = ServicesModel.instance()
        // The basket line the row counts.
        val menuItem = servicesModel.rowLine(item)
        val activity = productListView.findActivity(productListView.context)
        // Removes one unit of the item from the cart
        servicesModel.addToCart(
            activity,
            menuItem,
            menuItem.itemsOrdered - 1,
            productListView.collectionData,
            null
        )
        // The !! throws if the view has no adapter yet; every row is redrawn, not only the changed
        // one.
        productListView.adapter!!.notifyDataSetChanged()
        EventManager.instance.updateGridItem(menuItem.id)
    }
}
