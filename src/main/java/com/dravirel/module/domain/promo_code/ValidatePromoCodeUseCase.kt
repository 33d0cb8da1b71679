/*
 * Checks a promo code against the repository as a cold Flow: each collection first emits a loading
 * progress state, then either the response tagged with its code or an error dialog, and finishes
 * in the finally block with a default progress state. Any thrown exception is turned into a result
 * by the injected handler before that last emission.
 */
package com.dravirel.module.domain.promo_code

import com.ixvarel.R
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.core.domain.ProgressBarState
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import app.ui.util.DialogState.TitledDialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.PromoCodeRepository

class ValidatePromoCodeUseCase(
    private val repo: PromoCodeRepository,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(promoCode: String): Flow<ApiResult<PromoResultBean>> = flow {
        try {
            emit(ApiResult.Error2(ProgressBarState.Loading))
            val promoCodeParam = PromoCodeParam(promoCode, true)
            val promoResponse = repo.validatePromoCode(promoCodeParam)
            // Only a message equal to "Valid" in any letter case counts as success; any other
            // message is shown with the response's description, and a null description throws
            // here, which lands in the catch below.
            if (promoResponse.message.equals("Valid", ignoreCase = true)) {
                promoResponse.serviceUid = promoCodeParam.serviceProviderUid
                promoResponse.promoCode = promoCode
                emit(ApiResult.Success(promoResponse))
            } else {
                emit(
                    ApiResult.Error(
                        dialogState = TitledDialogState(
                            R.string.something_went_wrong, promoResponse.description!!
                        ), errorType = ErrorType.UNKNOWN
                    )
                )
            }
        } catch (e: Exception) {
            emit(exceptionHandling.handle(e))
        } finally {
            emit(ApiResult.Error2(ProgressBarState.Default))
        }
    }
}
