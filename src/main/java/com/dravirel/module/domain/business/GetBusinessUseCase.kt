/*
 * Turns a repository lookup of a user's business information into a flow of ApiResult states.
 * Collection emits a Loading progress state and fetches the response. If the message is "valid"
 * and business details are present, five fields are cached in PreferenceManager and then Success
 * is emitted. Any other outcome emits an Error, and exceptions are mapped by
 * NetworkExceptionHandling. A Loading state with Default progress is emitted last.
 */
package com.dravirel.module.domain.business

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.OnBusinessInformationResponse
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.BusinessInfoKeys
import app.ui.util.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import storage.PreferenceManager
import repository.BusinessRepository
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class GetBusinessUseCase(
    private val repository: BusinessRepository,
    model: ServicesModel,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    /**
     * The flow is cold, so the repository call runs on each collection rather than when invoke is
     * called.
     */
    operator fun invoke(userId: String): Flow<ApiResult<BusinessInformation>> = flow {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))
            val response: OnBusinessInformationResponse =
                repository.getBusinessInfo(userId)
            // The comparison ignores case, so "VALID" also counts; any other message takes the
            // error branch below.
            if (response.message.equals("valid", ignoreCase = true)) {
                // A valid message with a null businessInfo falls to the elvis error. A non-null
                // block ends in emit, which returns Unit, so the elvis side is skipped.
                response.businessInfo?.let { businessInfo ->
                    // Cache the business details locally
                    withContext(Dispatchers.IO) {
                        // The writes run on the IO dispatcher, while emit stays outside
                        // withContext, because the flow must emit from its collector's context.
                        PreferenceManager.putString(
                            BusinessInfoKeys.NAME.key,
                            businessInfo.businessName
                        )
                        PreferenceManager.putString(
                            BusinessInfoKeys.TYPE.key,
                            businessInfo.businessIdType
                        )
                        PreferenceManager.putString(
                            BusinessInfoKeys.ID.key,
                            businessInfo.businessId
                        )
                        PreferenceManager.putString(
                            BusinessInfoKeys.PHONE.key,
                            businessInfo.businessPhone
                        )
                        PreferenceManager.putString(
                            BusinessInfoKeys.EMAIL.key,
                            businessInfo.businessEmail
                        )
                    }
                    // Success is emitted only after all five writes return.
                    emit(ApiResult.Success(response.businessInfo!!))
                } ?: emit(
                    ApiResult.Error(
                        dialogState = DialogState.MessageNoneState(
                            "fsf"
                        ),
                        errorType = ErrorType.UNKNOWN
                    )
                )
            } else {
                emit(
                    ApiResult.Error(
                        dialogState = DialogState.MessageNoneState(
                            "fsf"
                        ),
                        errorType = ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            // The handler's ApiResult replaces the normal result, and finally still resets
            // progress afterward.
            emit(networkExceptionHandling.handleException(e))
        } finally {
            // Always reset the progress state
            emit(ApiResult.Loading(ProgressBarState.Default))
        }
    }
}
