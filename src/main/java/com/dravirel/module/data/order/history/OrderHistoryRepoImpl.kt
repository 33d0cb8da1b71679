/*
 * Supplies the full order history as an order history source by running the API fetch on the IO
 * dispatcher and returning its list as is, with no filtering or caching.
 */
package com.dravirel.module.data.order.history

import app.orderhistory.OrderHistorySource
import com.dravirel.module.pojos.services.PurchaseOrderObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.api.OrderHistoryApi

class OrderHistoryRepoImpl(
    private val orderHistoryApi: OrderHistoryApi
) : OrderHistorySource {
    override suspend fun fetchOrders(): List<PurchaseOrderObject> =
        withContext(Dispatchers.IO) {
            orderHistoryApi.fetchOrderHistory()
        }
}
