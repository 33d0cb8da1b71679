/*
 * Orders product items by itemLabel in natural order. compareValues places a null label before any
 * non-null label.
 */
package com.dravirel.module.presentation.order.details

import com.dravirel.module.ui.model.IProductItem

class ItemLabelComparator : Comparator<IProductItem> {
    override fun compare(first: IProductItem, second: IProductItem): Int {
        return compareValues(first.itemLabel, second.itemLabel)
    }
}
