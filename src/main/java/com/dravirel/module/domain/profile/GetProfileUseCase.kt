/*
 * Fetches the user's profile from the repository as a cold Flow of ApiResult. When the server
 * accepts the request, the returned fields are cached in PreferenceManager. Collectors first see a
 * Loading progress state, then one of three outcomes: Success with the response, an Error dialog,
 * or whatever NetworkExceptionHandling maps a thrown exception to.
 */
package com.dravirel.module.domain.profile

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.response.ProfileResponse
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.utils.UserKeys
import app.ui.util.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger
import storage.PreferenceManager
import profile.ProfileRepository
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class GetProfileUseCase(
    private val profileRepository: ProfileRepository, private val networkExceptionHandling: NetworkExceptionHandling
) {

    /**
     * Writes six profile fields under their UserKeys entries; it runs only after an accepted
     * response, so a rejected reply leaves the previously cached values as they were.
     */
    private fun saveProfile(response: ProfileResponse) {
        PreferenceManager.put(UserKeys.UID.key, response.uid)
        PreferenceManager.put(UserKeys.PHONE.key, response.phoneNumber)
        PreferenceManager.put(UserKeys.NAME.key, response.fullName)
        PreferenceManager.put(UserKeys.GENDER.key, response.gender)
        PreferenceManager.put(UserKeys.BIRTHDATE.key, response.birthDate)
        PreferenceManager.put(UserKeys.EMAIL.key, response.email)
    }

    operator fun invoke(): Flow<ApiResult<ResponseBean>> {
        return flow {
            try {
                emit(ApiResult.Loading(ProgressBarState.Loading))
                val response = profileRepository.getProfile()
                AppLogger.tag("GetProfileUseCase")
                AppLogger.log(response.toString())
                // Acceptance is decided by message text alone: a case-insensitive "Valid" prefix,
                // such as "valid request", counts as success, and anything else becomes an Error
                // built from the description.
                if (response.message.startsWith("Valid", true)) {
                    saveProfile(response)
                    emit(ApiResult.Success(response))
                } else {
                    // A null description makes the non-null assertion throw, and the catch below
                    // then routes that exception through networkExceptionHandling instead of this
                    // Error.
                    emit(ApiResult.Error(DialogState.MessageNoneState(response.description!!), ErrorType.UNKNOWN))
                }
            } catch (error: Exception) {
                emit(networkExceptionHandling.handle(error))
            } finally {
                // Runs after the success, error and exception paths, so the progress indicator is
                // reset to Default once the request finishes.
                emit(ApiResult.Loading(ProgressBarState.Default))
            }
        }
    }
}
