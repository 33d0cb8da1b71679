/*
 * Serves one order's details, its cancellation and its worker's location by passing each call to
 * the order details API on the IO dispatcher. Each method returns the API's object unchanged. Any
 * exception the API throws propagates out of withContext to the caller.
 */
package com.dravirel.module.data.order.details

import com.dravirel.module.domain.model.request.CancelOrderParam
import com.dravirel.module.pojos.LocalLocale
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.WorkerLocationBean
import repository.OrderDetailsRepository
import orderdetailsapi.OrderDetailsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderDetailsRepoImpl(
    private val orderDetailsApi: OrderDetailsApi
) : OrderDetailsRepository {

    override suspend fun getWorkerLocation(orderUid: String, workerUid: String): WorkerLocationBean = withContext(Dispatchers.IO) {
        orderDetailsApi.workerLocation(orderUid, workerUid)
    }

    override suspend fun cancelOrder(orderUid: String, cancelOrderParam: CancelOrderParam): PurchaseOrderObject = withContext(Dispatchers.IO) {
        orderDetailsApi.cancelOrder(orderUid, cancelOrderParam)
    }

    override suspend fun getOrderDetails(orderUid: String): PurchaseOrderObject = withContext(Dispatchers.IO) {
        // A new LocalLocale is built on each call rather than passed in, so callers cannot choose
        // the locale sent with the request.
        orderDetailsApi.getOrderDetails(orderUid, LocalLocale())
    }

}
