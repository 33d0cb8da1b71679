/*
 * Wraps one order-history fetch in a cold flow that reports progress and outcome as ApiResult
 * values. Each collection emits a loading state, then the fetched list, a retry-prompt error or
 * the exception handler's result, then a default progress state.
 */
package com.dravirel.module.domain.order.history

import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import app.orderhistory.OrderHistorySource
import app.ui.util.DialogState
import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.PurchaseOrderObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderHistoryUseCase(private val orderHistoryRepo: OrderHistorySource, val networkExceptionHandling: NetworkExceptionHandling) {

    fun getOrderHistory(): Flow<ApiResult<List<PurchaseOrderObject>>> {
        return flow {
            // The loading state is always reset to default when the flow ends, even on failure
            try {
                try {
                    emit(ApiResult.Error2(ProgressBarState.Loading))
                    val result = orderHistoryRepo.fetchOrders()
                    if (result != null) {
                        emit(ApiResult.Success(result))
                    } else {
                        // A null from the source is treated as an unknown error with a retry
                        // prompt, not as an empty list.
                        emit(ApiResult.Error(DialogState.IntNoneState(R.string.please_try_again),ErrorType.UNKNOWN))
                    }
                } catch (e: Exception) {
                    // Exceptions from the fetch become an emitted value instead of being rethrown,
                    // so collectors see failures as results.
                    emit(networkExceptionHandling.handle<List<PurchaseOrderObject>>(e))
                }
            }finally {
                emit(ApiResult.Error2(ProgressBarState.Default))
            }
        }

    }
}
