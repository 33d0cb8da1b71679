/*
 * Verifies a phone code with the auth service as a cold flow that emits a loading state, then one
 * success or error result, then a default progress state. The request sends deviceId as projectId,
 * and the phone number is saved to preferences only after the call returns.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.PhoneVerifyRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.utils.UserKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storage.PreferenceManager
import data.auth.AuthService
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

//Verify OTP
class PhoneVerifyCodeUseCase(
    private val authRepository: AuthService,
    private val exceptionHandling: NetworkExceptionHandling,
    private val deviceId: String
) {
    fun verifyCode(
        phoneNumber: String,
        code: String,
        isProvision: Boolean
    ): Flow<ApiResult<PhoneVerifyResponse?>> = flow {
        emit(ApiResult.Loading(progressBarState = ProgressBarState.Loading))
        val result: ApiResult<PhoneVerifyResponse?> = try {
            val request = PhoneVerifyRequest(
                code = code,
                phone = phoneNumber,
                projectId = deviceId,
                provisionUser = isProvision
            )
            // If this call throws, the save below is skipped and the stored phone stays unchanged.
            val response = authRepository.verifyPhoneCode(request)
            // Store phone locally
            PreferenceManager.save(UserKeys.PHONE.key, phoneNumber)
            ApiResult.Success(data = response)
        } catch (cause: Exception) {
            // Failures from building the request, the call or the save all become a result here.
            exceptionHandling.handle(cause)
        }
        emit(result)
        emit(ApiResult.Loading(progressBarState = ProgressBarState.Default))
    }
}
