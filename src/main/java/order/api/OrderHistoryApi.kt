package order.api

import com.dravirel.module.pojos.services.PurchaseOrderObject

import tx.o_2

interface OrderHistoryApi {
    /**
     * The name passed to the annotation is the remote operation this call maps to.
     */
    @o_2("getOrderHistory")
    suspend fun fetchOrderHistory(): List<PurchaseOrderObject>
}
