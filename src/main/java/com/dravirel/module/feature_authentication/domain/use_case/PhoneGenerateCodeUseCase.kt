package com.dravirel.module.feature_authentication.domain.use_case

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.PhoneGenerateRequest
import com.dravirel.module.pojos.ResponseBean
import app.ui.util.DialogState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import data.auth.AuthService
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import timber.log.Timber

//Generate OTP
class PhoneGenerateCodeUseCase(
    private val authRepository: AuthService,
    private val exceptionHandling: NetworkExceptionHandling
) {
    /**
     * Emits Loading, then one Success or Error, then Default. The Default state comes last on
     * every completed path, so collectors can always clear the progress bar.
     */
    fun generateCode(phoneNumber: String): Flow<ApiResult<ResponseBean?>> = flow {
        emit(ApiResult.Loading(progressBarState = ProgressBarState.Loading))
        val result: ApiResult<ResponseBean?> = try {
            val request = PhoneGenerateRequest(phone = phoneNumber)
            val response = authRepository.requestPhoneCode(request)

            // The tag applies only to the next Timber log call.
            Timber.tag("PhoneGenerateCodeUseCas")
            Timber.d(response.toString())

            // Success hinges on the response message containing "Valid", ignoring case. Any other
            // message is reported as an UNKNOWN error that carries the response description.
            if (response.message.contains("Valid", true)) {
                ApiResult.Success(data = response)
            } else {
                ApiResult.Error(
                    dialogState = DialogState.MessageNoneState(response.description!!),
                    errorType = ErrorType.UNKNOWN
                )
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // Any other exception from building the request or from the call is turned into a
            // result by exceptionHandling. Cancellation is rethrown.
            exceptionHandling.handle(cause)
        }
        emit(result)
        emit(ApiResult.Loading(progressBarState = ProgressBarState.Default))
    }
}
