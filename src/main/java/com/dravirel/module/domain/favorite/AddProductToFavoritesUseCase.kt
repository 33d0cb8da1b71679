/*
 * Adds a product to favorites as a cold flow of ApiResult values: a loading state, then a success
 * or an error, then a reset of the progress bar. The repository reply is logged and read as an
 * Int, and any exception is turned into a result by the injected NetworkExceptionHandling.
 */
package com.dravirel.module.domain.favorite

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddToFavoritesParam
import favorites.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import app.ui.util.DialogState
import logging.AppLogger

class AddProductToFavoritesUseCase(
    private val favoriteRepo: FavoritesRepository,
    private val exceptionHandling: NetworkExceptionHandling
) {

    operator fun invoke(param: AddToFavoritesParam): Flow<ApiResult<Int>> = flow {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))

            val response = favoriteRepo.addToFavorites(param)
            AppLogger.tag("AddToFavoritesUseCase")
            AppLogger.log(
                response.toString()
            )
            // Only a reply above zero counts as success, so a reply of 0 or below emits an error
            // with an empty message and ErrorType.UNKNOWN.
            if (response.toInt() > 0) {
                emit(ApiResult.Success(response.toInt()))
            } else {
                emit(
                    ApiResult.Error(
                        DialogState.MessageNoneState(""),
                        ErrorType.UNKNOWN
                    )
                )
            }
        } catch (ex: Exception) {
            emit(exceptionHandling.handle(ex))
        } finally {
            emit(ApiResult.Loading(ProgressBarState.Default))
        }
    }
}
