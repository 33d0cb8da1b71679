/*
 * Exposes a flow that signals loading, then copies each service in the shared ServicesModel into a
 * Store record through the data source, unless singleStore is set. It then emits success, or the
 * handled exception. The finally block always emits a Default progress state last, so collectors
 * see loading end after either outcome.
 */
package com.dravirel.module.domain.stores

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import remote.RemoteDataSource
import remote.Store
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class UpdateStoresUseCase(
    private val storesLocalSource: RemoteDataSource,
    private val networkExceptionHandling: NetworkExceptionHandling
) {

    operator fun invoke(): Flow<ApiResult<Boolean>> = flow {
        try {
            // The loading state travels as ApiResult.Error carrying a ProgressBarState, not as a
            // failure.
            emit(ApiResult.Error(ProgressBarState.Loading))
            if (!ServicesModel.instance().singleStore) {
                storesLocalSource.getCount()

                // Copy every known service into the local store records
                for (service in ServicesModel.instance().servicesMap.values) {
                    val store = Store().apply {
                        this.storeId = service.id
                        this.name = service.label
                        // Null storeTags leaves tags null; otherwise ["a", "b"] becomes "a, b".
                        this.tags = service.storeTags?.joinToString()
                    }
                    storesLocalSource.getBannerDetails(
                        store
                    )
                }

            }
            emit(ApiResult.Success(true))
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(ApiResult.Error(ProgressBarState.Default))
        }
    }

}
