/*
 * Submits an order rating through the repository and reports the outcome as a flow: a loading
 * state first, then a success or an error, then a reset of the progress bar.
 */
package com.dravirel.module.domain.feedback

import orderfeedback.OrderFeedbackRepository
import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import app.ui.util.DialogState
import logging.AppLogger

class RateOrderUseCase(
    private val orderFeedbackRepo: OrderFeedbackRepository,
    private val exceptionHandling: NetworkExceptionHandling,
) {

    operator fun invoke(rateOrderParam: RateOrderParam): Flow<ApiResult<ResponseBean>> = flow {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))
            val response = orderFeedbackRepo.rateOrder(rateOrderParam)
            AppLogger.tag("WorkerLocationUseCase")
            AppLogger.log(response.toString())
            // success is signalled by the "Valid" message, compared ignoring case
            if (response.message.equals("Valid", true)) {
                emit(ApiResult.Success(response))
            } else {
                // A reply with any other message still arrived, but it becomes an error that shows
                // the please_try_again string with ErrorType.UNKNOWN.
                emit(ApiResult.Error(DialogState.IntNoneState(R.string.please_try_again), ErrorType.UNKNOWN))
            }
        } catch (ex: Exception) {
            emit(exceptionHandling.handle(ex))
        } finally {
            // The finally block runs after a success, an error or a caught exception, so in each
            // of those cases the Default state is the last value emitted.
            emit(ApiResult.Loading(ProgressBarState.Default))
        }
    }
}
