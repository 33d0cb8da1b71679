/*
 * Loads onboarding items for an operation as a cold Flow of ApiResult states: a loading state,
 * then a success list or the exception handler's result, and a default progress state last. Only a
 * response whose message equals "valid" ignoring case and that carries data yields items, sorted
 * by sortOrder; every other response becomes an empty success, not an error.
 */
package com.dravirel.module.domain.onboarding

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboardingdata.OnBoardingRepository

class GetOnBoardingUseCase(
    private val repo: OnBoardingRepository,
    private val servicesModel: ServicesModel,
    private val exceptionHandling: NetworkExceptionHandling,
) {
    fun getOnBoarding(operationUid: String): Flow<ApiResult<List<OnBoarding>>> {
        return flow {
            try {
                emit(ApiResult.Loading(ProgressBarState.Loading))
                val apiParam = MarketAppConfigParam(operationUid = operationUid)
                val response = repo.getOnBoarding(apiParam)
                if (response.message.equals("valid", ignoreCase = true)) {
                    // Null data skips the let block and reaches the elvis emit of an empty list.
                    response.data?.let { data ->
                        val sorted = data.sortedWith(OnBoardingSortComparator())
                        // The model is handed the same sorted list that is emitted, so both see
                        // one order.
                        servicesModel.setOnBoardingItems(sorted)
                        emit(ApiResult.Success(sorted))
                    } ?: emit(ApiResult.Success(emptyList()))
                } else {
                    emit(ApiResult.Success(emptyList()))
                }
            } catch (exception: java.lang.Exception) {
                emit(exceptionHandling.handleException(exception))
            } finally {
                // Reset the progress state whether the call succeeded or failed
                emit(ApiResult.Loading(ProgressBarState.Default))
            }
        }
    }
}
