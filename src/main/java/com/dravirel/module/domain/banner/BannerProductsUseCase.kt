/*
 * Wraps a paged menu-item fetch in a cold Flow of ApiResult values: a loading state first, then
 * the fetched list or a handled error, then a reset of the progress state. Nothing runs until the
 * flow is collected.
 */
package com.dravirel.module.domain.banner

import app.api.MenuItemsService
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.services.MenuItemObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BannerProductsUseCase(
    private val bannerProductsLocalSource: MenuItemsService,
    private val exceptionHandler: NetworkExceptionHandling
) {
    operator fun invoke(
        pageIndex: Int, pageLimit: Int
    ): Flow<ApiResult<ArrayList<MenuItemObject>>> = flow {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))

            val response = bannerProductsLocalSource.fetchMenuItems(pageIndex = pageIndex, pageLimit = pageLimit)

            // A null or empty response both become Success with a new empty list, so collectors
            // never receive null.
            when {
                (!response.isNullOrEmpty()) -> emit(ApiResult.Success(response))
                else -> emit(ApiResult.Success(arrayListOf()))
            }
        } catch (exception: Exception) {
            emit(exceptionHandler.handle(exception))
        } finally {
            // Always hide the progress indicator once loading ends
            emit(ApiResult.Loading(ProgressBarState.Default))
        }
    }
}
