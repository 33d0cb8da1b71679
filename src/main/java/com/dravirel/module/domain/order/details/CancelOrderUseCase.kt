/*
 * Cancels an order as a cold Flow. Each collection sends a cancel request through the repository
 * and emits a loading state first. Next comes either the returned order wrapped in Success or
 * whatever the exception handler maps the failure to, and finally a Default progress state.
 */
package com.dravirel.module.domain.order.details

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.CancelOrderParam
import com.dravirel.module.pojos.services.PurchaseOrderObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.OrderDetailsRepository
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import timber.log.Timber

class CancelOrderUseCase(
    val orderDetailsRepo: OrderDetailsRepository,
    val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(
        orderUid: String, cancelationReason: String
    ): Flow<ApiResult<PurchaseOrderObject>> =
        flow {
            try {
                emit(ApiResult.Error2(ProgressBarState.Loading))

                // The reason goes first and the order id second here; the same id is also passed
                // separately to the repository.
                val cancelParam = CancelOrderParam(cancelationReason, orderUid)

                val response = orderDetailsRepo.cancelOrder(orderUid, cancelParam)
                val logger = Timber
                logger.tag("CancelOrderUseCase")
                logger.d(response.toString())

                emit(ApiResult.Success(response))
            } catch (e: Exception) {
                emit(networkExceptionHandling.handle(e))
            } finally {
                emit(ApiResult.Error2(ProgressBarState.Default))
            }
        }

}
