/*
 * Orders purchase order items by collection name, ignoring case. A null collection name on either
 * item throws a NullPointerException.
 */
package com.dravirel.module.presentation.order.details

import com.dravirel.module.pojos.services.PurchaseOrderItemObject

class CollectionNameComparator : Comparator<PurchaseOrderItemObject> {
    override fun compare(first: PurchaseOrderItemObject, second: PurchaseOrderItemObject): Int {
        return String.CASE_INSENSITIVE_ORDER
            .compare(first.collectionName!!, second.collectionName!!)
    }
}
