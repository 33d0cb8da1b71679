/*
 * Submits edited user details through AuthService.updateUserDetail as a cold Flow of ApiResult.
 * When the server accepts them, the submitted name, phone and email from the request (not the
 * response) are mirrored into PreferenceManager, and the double opt-in flag goes to
 * AppPreferences. On acceptance it also marks the phone as verified on the injected ServicesModel
 * and reports account confirmation to Segment. Collectors see Loading, then Success, Error or the
 * mapped exception result, then Default progress.
 */
package com.dravirel.module.domain.profile

import data.auth.AuthService
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import app.ui.util.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger
import storage.PreferenceManager
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import preferences.AppPreferences

class UpdateUserDetailUseCase(
    private val authRepository: AuthService,
    private val networkExceptionHandling: NetworkExceptionHandling,
    private val servicesModel: ServicesModel
) {

    /**
     * Nothing runs until the Flow is collected, and each collection repeats the request and all
     * its local side effects.
     */
    operator fun invoke(userDetailRequest: UserDetailRequest): Flow<ApiResult<ResponseBean>> {
        return flow {
            try {
                emit(ApiResult.Loading(ProgressBarState.Loading))
                val response = authRepository.updateUserDetail(userDetailRequest)
                AppLogger.tag("PhoneGenerateCodeUseCas")
                AppLogger.log(response.toString())
                // Uses the same case-insensitive "Valid" prefix rule as GetProfileUseCase; a
                // rejected reply writes nothing locally and sets no flags.
                if (response.message.startsWith("Valid", true)) {
                    PreferenceManager.put(UserKeys.NAME.key, userDetailRequest.fullName)
                    PreferenceManager.put(UserKeys.PHONE.key, userDetailRequest.phoneNumber)
                    PreferenceManager.put(UserKeys.EMAIL.key, userDetailRequest.email)
                    AppPreferences.putBoolean(PreferencesEnums.DOUBLE_OPT_IN.key, userDetailRequest.doubleOptIn)
                    // Mutates the injected ServicesModel, so any other code holding the same
                    // instance sees the phone number as verified.
                    servicesModel.isPhoneNumberVerified = true
                    Segment.accountConfirmationComplete()
                    emit(ApiResult.Success(response))
                } else {
                    // A null description makes the non-null assertion throw, and the catch then
                    // sends that exception to networkExceptionHandling instead.
                    emit(ApiResult.Error(DialogState.MessageNoneState(response.description!!), ErrorType.UNKNOWN))
                }
            } catch (error: Exception) {
                emit(networkExceptionHandling.handle(error))
            } finally {
                // Runs after the success, error and exception paths, so the progress indicator
                // always ends in the Default state.
                emit(ApiResult.Loading(ProgressBarState.Default))
            }
        }
    }
}
