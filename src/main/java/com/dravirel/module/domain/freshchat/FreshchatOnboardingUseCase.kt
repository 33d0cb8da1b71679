package com.dravirel.module.domain.freshchat

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.freshchat2.FreshchatService
import com.dravirel.module.core.domain.ApiResult
import timber.log.Timber

class FreshchatOnboardingUseCase(
    private val freshChatOnboardingRepo: FreshchatService,
    private val exceptionHandling: NetworkExceptionHandling
) {
    /**
     * The flow is cold, so the request runs anew each time it is collected. Any exception from the
     * request becomes an emitted result instead of failing the collector.
     */
    operator fun invoke(params: FreshchatParam): Flow<ApiResult<ResponseBean>> = flow {
        val result: ApiResult<ResponseBean> = try {
            val response = freshChatOnboardingRepo.sendFreshchatData(params)
            Timber.tag("FreshchatOnboardingUseCase")
            // Logs the whole response at assert level.
            Timber.d(response.toString())
            ApiResult.Success(response)
        } catch (exception: Exception) {
            exceptionHandling.handleException(exception)
        }
        emit(result)
    }
}
