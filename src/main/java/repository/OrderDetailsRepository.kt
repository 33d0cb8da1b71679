package repository

import com.dravirel.module.domain.model.request.CancelOrderParam
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.WorkerLocationBean

/** One order: its details, its cancellation and where its driver is. */
interface OrderDetailsRepository {
    suspend fun getWorkerLocation(orderUid: String, workerUid: String): WorkerLocationBean

    suspend fun cancelOrder(orderUid: String, cancelOrderParam: CancelOrderParam): PurchaseOrderObject

    suspend fun getOrderDetails(orderUid: String): PurchaseOrderObject
}
