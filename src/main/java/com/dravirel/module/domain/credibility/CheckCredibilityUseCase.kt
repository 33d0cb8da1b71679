/*
 * Loads credibility data as a cold flow and brackets the request with Loading and Default progress
 * states. The response is passed to SupportService.submitCredibility before it is emitted as
 * Success. Any exception from either call is converted by exceptionHandling.
 */
package com.dravirel.module.domain.credibility

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.CredibilityParam
import com.dravirel.module.pojos.CredibilityResponseBean
import app.data.api.CredibilityApi
import app.data.api.SupportService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class CheckCredibilityUseCase(
    private val repo: CredibilityApi,
    private val dao: SupportService,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(): Flow<ApiResult<CredibilityResponseBean?>> = flow {
        try {
            emit(ApiResult.Error2(ProgressBarState.Loading))
            val response = repo.fetchCredibility(CredibilityParam())
            // Runs before the Success emit, so if it throws, collectors get only the handled
            // error.
            dao.submitCredibility(response)
            emit(ApiResult.Success(response))
        } catch (exception: Exception) {
            emit(exceptionHandling.handle(exception))
        } finally {
            emit(ApiResult.Error2(ProgressBarState.Default))
        }
    }
}
