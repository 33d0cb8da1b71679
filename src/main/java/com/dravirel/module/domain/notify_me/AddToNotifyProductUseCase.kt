/*
 * Runs a notify-me registration through the repository as a cold Flow of ApiResult states. It
 * emits a loading state first. It then emits a success carrying the returned number, an error
 * dialog state, or the exception handler's result, and a default progress state last. Nothing runs
 * until the flow is collected, and each collection repeats the call.
 */
package com.dravirel.module.domain.notify_me

import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddToNotifyParam
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import app.ui.util.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import notifyme.NotifyMeRepository
import timber.log.Timber

class AddToNotifyProductUseCase(
    private val notifyMeRepo: NotifyMeRepository,
    private val exceptionHandling: NetworkExceptionHandling
) {
    fun addToNotifyProduct (addToNotifyParam : AddToNotifyParam) : Flow<ApiResult<Number>>{
        return flow {
            try {
                emit(ApiResult.Loading(ProgressBarState.Loading))
                val response = notifyMeRepo.addToNotify(addToNotifyParam)
                Timber.tag("AddToFavoritesUseCase")
                Timber.d(response.toString())
                // Only a positive count is a success; toInt truncates, so a returned 0.5 becomes 0
                // and leads to the error branch.
                if (response.toInt() > 0) {
                    emit(ApiResult.Success(response))
                } else {
                    emit(
                        ApiResult.Error(
                            DialogState.IntNoneState(R.string.please_try_again),
                            ErrorType.UNKNOWN
                        )
                    )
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
