/*
 * Fetches one order's details as a cold Flow, so the repository is called only once a collector
 * starts, and again on every new collection.
 */
package com.dravirel.module.domain.order.details

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.PurchaseOrderObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.OrderDetailsRepository
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import timber.log.Timber

class GetOrderDetailsUseCase(
    val orderDetailsRepo: OrderDetailsRepository,
    val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(
        orderUid: String
    ): Flow<ApiResult<PurchaseOrderObject>> =
        flow {
            try {
                // Loading always comes before the request, as a progress phase (Error2), not an
                // error.
                emit(ApiResult.Error2(ProgressBarState.Loading))

                // Any exception thrown here skips the Success emit and goes to the exception
                // handler instead.
                val response = orderDetailsRepo.getOrderDetails(orderUid)
                val logger = Timber
                logger.tag("GetOrderDetailsUseCase")
                logger.d(response.toString())

                emit(ApiResult.Success(response))
            } catch (e: Exception) {
                emit(networkExceptionHandling.handle(e))
            } finally {
                // This runs on both paths, so collectors see Default last whether the request
                // succeeded or failed, and can hide the progress bar from it alone.
                emit(ApiResult.Error2(ProgressBarState.Default))
            }
        }

}
