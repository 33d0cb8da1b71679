/*
 * Wraps a product id and lazily resolves its menu item from the shared services model on first
 * access. Nearly every IProductItem member forwards to that item, falling back to an empty string,
 * zero, false or null when no item is found. Instances sort by sortOrder and then by label.
 */
package com.dravirel.module.pojos

import android.content.Context
import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.ServicesModel
import java.io.Serializable

class MarketStoreProduct(val id: String) : Serializable, Comparable<MarketStoreProduct>, IProductItem {

    private var product: MenuItemObject? = null
    var groupId: String? = null
    var groupName: String? = null
    var sortOrder = Int.MAX_VALUE

    /**
     * The result is cached only when the lookup succeeds, so an id missing from productsMap is
     * looked up again on each access.
     */
    val productItem: MenuItemObject?
        get() {
            if (product == null)
                product = ServicesModel.instance().productsMap.get(id)
            return product
        }

    /**
     * A lower sortOrder comes first, and the default Int.MAX_VALUE puts products with no set order
     * last. Ties fall back to the label, and compareValues ranks a null label before any non-null
     * one.
     */
    override fun compareTo(other: MarketStoreProduct): Int {
        var h = sortOrder.compareTo(other.sortOrder)
        if (h == 0)
            h = compareValues(productItem?.label, other.productItem?.label)
        return h
    }

    override val action: String? get() = productItem?.action

    override val colorizeIcon: Boolean get() = productItem?.colorizeIcon ?: false

    override val identifier: String get() = id

    override val itemDescription: String? get() = productItem?.itemDescription

    override val itemIcon: Int get() = productItem?.itemIcon ?: 0

    override val itemImageUrl: String? get() = productItem?.itemImageUrl

    override val itemLabel: String get() = productItem?.itemLabel ?: ""

    override fun getItemPrice(context: Context): String = productItem?.getItemPrice(context) ?: ""

    override val itemQty: String get() = productItem?.itemQty ?: ""

    override val itemSorting: Int? get() = productItem?.itemSorting

    override val itemTag: String? get() = productItem?.itemTag

    override val itemThumbUrl: String? get() = productItem?.itemThumbUrl

    override val itemViewType: Int get() = productItem?.itemViewType ?: 0

    override fun getPriceLabel(context: Context): String = productItem?.getPriceLabel(context) ?: ""

    /**
     * This class does not override equals, so this compares object references.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean = this == iListItem

}
