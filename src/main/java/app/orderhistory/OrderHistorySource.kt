package app.orderhistory

import com.dravirel.module.pojos.services.PurchaseOrderObject

/** The user's past orders. */
interface OrderHistorySource {
    suspend fun fetchOrders(): List<PurchaseOrderObject>
}
