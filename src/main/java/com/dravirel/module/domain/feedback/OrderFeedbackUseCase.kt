/*
 * Fetches the feedback for one order by its uid, as a flow that emits a loading state, then the
 * result, then a reset of the progress bar.
 */
package com.dravirel.module.domain.feedback

import orderfeedback.OrderFeedbackRepository
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.FeedbackDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import logging.AppLogger

class OrderFeedbackUseCase(
    private val orderFeedbackRepo: OrderFeedbackRepository,
    private val exceptionHandling: NetworkExceptionHandling,
) {

    operator fun invoke(orderUid: String): Flow<ApiResult<FeedbackDto?>> = flow {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))
            val response = orderFeedbackRepo.getOrderFeedback(orderUid)
            AppLogger.tag("CancelOrderUseCase")
            AppLogger.log(response.toString())
            // The reply is not checked: whatever the repository returns, including null where its
            // type allows, is emitted as a success.
            emit(ApiResult.Success(response))
        } catch (ex: Exception) {
            emit(exceptionHandling.handle(ex))
        } finally {
            emit(ApiResult.Loading(ProgressBarState.Default))
        }
    }
}
