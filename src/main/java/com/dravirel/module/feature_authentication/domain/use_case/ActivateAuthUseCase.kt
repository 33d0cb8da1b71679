/*
 * Activates a verified user with the backend and caches the returned profile on the device. The
 * flow from activate first emits a Loading progress state. It then builds an ActivateAuthRequest
 * from the user, the service settings and the stored push token, and calls activateUser. It writes
 * the response into PreferenceManager, sets the in-memory JWT, records an analytics event and
 * emits Success. NetworkExceptionHandling turns any exception into an emitted result, and finally
 * emits a Default progress state last on both paths.
 */
package com.dravirel.module.feature_authentication.domain.use_case

import android.content.Context
import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.core.domain.ProgressBarState
import data.auth.AuthService
import com.dravirel.module.feature_authentication.domain.model.request.ActivateAuthRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.ui.model.ServicesModel
import storage.PreferenceManager
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivateAuthUseCase(
    private val authRepository: AuthService,
    private val context: Context,
    private val servicesModel: ServicesModel,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    fun activate(user : PhoneVerifyResponse): Flow<ApiResult<ActivateUserResponseBean>>{
        return flow {
            try {
                // Progress travels through the Error2 variant, and this Loading is paired with the
                // Default sent from finally.
                emit(ApiResult.Error2(ProgressBarState.Loading))
                // Email and full name are trimmed, but the phone is sent as given, and
                // authProvider is null when the user had none.
                val request = ActivateAuthRequest(
                    appIdentifier = servicesModel.appIdentifier,
                    appName = context.getString(R.string.application),
                    authProvider = user.providerId,
                    authUid = user.userUid,
                    email = user.email?.trim(),
                    e164 = user.phone,
                    fullName = user.displayName?.trim(),
                    locale = servicesModel.defaultLocale.language,
                    os = "android",
                    pushToken = PreferenceManager.getString(UserKeys.PUSH_TOKEN.key)
                )
                // Preferences are written only after this call returns, so a failed call leaves
                // stored login data untouched.
                val response = authRepository.activateUser(request)
                PreferenceManager.put(context, UserKeys.UID.key, response.uid)
                PreferenceManager.put(context, UserKeys.PHONE.key, response.phoneNumber)
                PreferenceManager.put(context, UserKeys.LOGIN.key, true)
                PreferenceManager.put(context, UserKeys.NAME.key, response.fullName)
                PreferenceManager.put(context, UserKeys.GENDER.key, response.gender)
                PreferenceManager.put(context, UserKeys.BIRTHDATE.key, response.birthdate)
                PreferenceManager.put(context, UserKeys.EMAIL.key, response.email)
                PreferenceManager.put(context, UserKeys.JWT_TOKEN.key, response.jwtToken)
                // The provider comes from the input user, not from the response.
                PreferenceManager.put(context, UserKeys.AUTH_PROVIDER.key, user.providerId)
                // This keeps the in-memory token matching the JWT_TOKEN just stored.
                Utilities.jwtToken = response.jwtToken
                Segment.activationCompleted()
                emit(ApiResult.Success(response))
            }catch (e: Exception) {
                // Exceptions from the storage or analytics steps end up here too, after some
                // preferences may already be written.
                emit(networkExceptionHandling.handleException(e))
            }  finally {
                emit(ApiResult.Error2(ProgressBarState.Default))
            }
        }
    }
}
