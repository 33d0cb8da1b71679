/*
 * Wraps one recent-orders fetch, capped by a caller-given limit, in a cold flow of ApiResult
 * values. Each collection emits a loading state, logs the raw result, then emits the list, a
 * retry-prompt error or the exception handler's result, then a default progress state.
 */
package com.dravirel.module.domain.order.recent

import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import app.ui.util.DialogState
import logging.AppLogger
import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.RecentOrdersDto
import recentorders.RecentOrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRecentOrdersUseCase(private val recentOrderRepo: RecentOrderRepository, val networkExceptionHandling: NetworkExceptionHandling) {

    fun getRecentOrders(limit : Int): Flow<ApiResult<List<RecentOrdersDto>>> {
        return flow {
            // The loading state is always reset to default when the flow ends, even on failure
            try {
                try {
                    emit(ApiResult.Error2(ProgressBarState.Loading))
                    // The limit goes to the repository unchanged; this code applies no range
                    // check.
                    val result = recentOrderRepo.fetchRecentOrders(limit)
                    AppLogger.logger.setTag("GetRecentOrdersUseCase")
                    // Logging runs before the null check, so a null result is logged as the text
                    // "null".
                    AppLogger.logger.log(result.toString())
                    if (result != null) {
                        emit(ApiResult.Success(result))
                    } else {
                        emit(ApiResult.Error(DialogState.IntNoneState(R.string.please_try_again),ErrorType.UNKNOWN))
                    }
                } catch (e: Exception) {
                    // Any exception from the fetch or the logging is emitted as a mapped result
                    // rather than rethrown.
                    emit(networkExceptionHandling.handle<List<RecentOrdersDto>>(e))
                }
            }finally {
                emit(ApiResult.Error2(ProgressBarState.Default))
            }
        }

    }
}
