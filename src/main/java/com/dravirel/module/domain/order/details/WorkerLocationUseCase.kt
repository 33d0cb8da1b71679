/*
 * Looks up where a worker is for a given order, wrapping the repository call in a Flow that emits
 * Loading, then a Success or handled-error result, then Default.
 */
package com.dravirel.module.domain.order.details

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.WorkerLocationBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.OrderDetailsRepository
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import timber.log.Timber

class WorkerLocationUseCase(
    val orderDetailsRepo: OrderDetailsRepository,
    val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(
        orderUid: String,
        workerUid: String
    ): Flow<ApiResult<WorkerLocationBean>> =
        flow {
            try {
                emit(ApiResult.Error2(ProgressBarState.Loading))

                // Both ids are passed on as given, with no checks here.
                val response = orderDetailsRepo.getWorkerLocation(orderUid, workerUid)
                val logger = Timber
                logger.tag("WorkerLocationUseCase")
                // Timber's tag applies only to the next log call, so it must be set right before
                // this debug line each time.
                logger.d(response.toString())

                emit(ApiResult.Success(response))
            } catch (e: Exception) {
                emit(networkExceptionHandling.handle(e))
            } finally {
                emit(ApiResult.Error2(ProgressBarState.Default))
            }
        }

}
