/*
 * Fetches one banner for a user id as a cold Flow of ApiResult: Loading first, then Success with
 * the banner, an Error for a null reply, or the exception handler's result for a thrown exception,
 * and finally a Default progress state.
 */
package com.dravirel.module.domain.banner

import app.api.BannerService
import com.dravirel.module.core.domain.ApiResult
import app.ui.util.DialogState
import com.dravirel.module.core.domain.ProgressBarState
import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBannerDetailsUseCase(
    private val repo: BannerService,
    servicesModel: ServicesModel,
    private val exceptionHandler: NetworkExceptionHandling
) {
    operator fun invoke(userId: String): Flow<ApiResult<BannerDto>> = flow {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))
            val response = repo.fetchBanner(userId = userId)
            // A null banner is reported as an UNKNOWN error carrying a retry message resource, not
            // as an exception.
            when {
                (null != response) -> emit(ApiResult.Success(response))
                else -> emit(
                    ApiResult.Error(
                        DialogState.IntNoneState(R.string.please_try_again),
                        ErrorType.UNKNOWN,
                    )
                )
            }
        } catch (exception: Exception) {
            emit(exceptionHandler.handle(exception))
        } finally {
            // Always hide the progress indicator once loading ends
            emit(ApiResult.Loading(ProgressBarState.Default))
        }
    }
}
