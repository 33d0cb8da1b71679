/*
 * Searches stores by text as a cold Flow that emits a loading state, then the matches or a retry
 * dialog, and finishes with a default progress state. When the direct lookup finds nothing, the
 * labels of all known services are passed with the query to SqlDatabase.matchingWords, and each
 * word it returns is looked up again.
 */
package com.dravirel.module.domain.stores

import com.ixvarel.R
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.core.domain.ProgressBarState
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.SqlDatabase
import app.ui.util.DialogState.IntNoneState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger
import remote.RemoteDataSource

class SearchStoresUseCase(
    private val storesLocalSource: RemoteDataSource,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(searchString: String): Flow<ApiResult<Collection<ServiceObject>>> = flow {
        try {
            emit(ApiResult.Error2(ProgressBarState.Loading))
            var response = storesLocalSource.getServices(searchString)
            // A misspelt search: the store names' words nearest to it are searched instead.
            if (response.isEmpty()) {
                val names = ServicesModel.instance().servicesMap.values.map { it.label }
                // Several near words can return the same service, so distinct() drops repeats; if
                // no words come back, response stays empty and the retry dialog is emitted.
                response = SqlDatabase.matchingWords(names, searchString).flatMap { storesLocalSource.getServices(it) }.distinct()
            }
            AppLogger.tag("SearchProductsUseCase")
            AppLogger.log(response.toString())
            if (response.isNotEmpty()) {
                emit(ApiResult.Success(response))
            } else {
                emit(
                    ApiResult.Error(
                        dialogState = IntNoneState(R.string.please_try_again),
                        errorType = ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            // An exception from either lookup, the fallback included, becomes the handler's
            // result, and the finally block still resets the progress bar.
            emit(exceptionHandling.handle(e))
        } finally {
            emit(ApiResult.Error2(ProgressBarState.Default))
        }
    }
}
