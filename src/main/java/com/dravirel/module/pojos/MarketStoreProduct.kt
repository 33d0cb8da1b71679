package com.dravirel.module.pojos

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

/**
 * Holds only an id and resolves the product from ServicesModel on demand; every IProductItem
 * getter falls back to null, false, 0 or "" while the id is unknown.
 */
class MarketStoreProduct(val id: String) : Serializable, Comparable<MarketStoreProduct>, IProductItem {

    /**
     * Cache for the lookup; once found, later reads skip the map even if the map entry changes.
     */
    private var product: MenuItemObject? = null
    var groupId: String? = null
    var groupName: String? = null
    var sortOrder = Int.MAX_VALUE

    val productItem: MenuItemObject?
        get() {
            // A miss is not cached, so every access retries the lookup until the product appears
            // in productsMap.
            if (product == null)
                product = ServicesModel.instance().productsMap.get(id)
            return product
        }

    override fun compareTo(other: MarketStoreProduct): Int {
        // Products without a sortOrder keep Int.MAX_VALUE and sort after every ordered one.
        var h = sortOrder.compareTo(other.sortOrder)
        if (h == 0)
            // Ties fall back to the label; compareValues puts a null label before any non-null
            // one.
            h = compareValues(productItem?.label, other.productItem?.label)
        return h
    }

    override fun getAction(): String? = productItem?.action

    override fun getColorizeIcon(): Boolean = productItem?.colorizeIcon ?: false

    override fun getIdentifier(): String = id

    override fun getItemDescription(): String? = productItem?.itemDescription

    override fun getItemIcon(): Int = productItem?.itemIcon ?: 0

    override fun getItemImageUrl(): String? = productItem?.itemImageUrl

    override fun getItemLabel(): String = productItem?.itemLabel ?: ""

    override fun getItemPrice(context: Context): String? = productItem?.getItemPrice(context)

    override fun getItemQty(): String? = productItem?.itemQty

    override fun getItemSorting(): Int? = productItem?.itemSorting

    override fun getItemTag(): String? = productItem?.itemTag

    override fun getItemThumbUrl(): String? = productItem?.itemThumbUrl

    override fun getItemViewType(): Int = productItem?.itemViewType ?: 0

    override fun getPriceLabel(context: Context): String? = productItem?.getPriceLabel(context)

    /**
     * Compares by equals, which this class does not override, so this is reference identity.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean = this == iListItem

}
