/*
 * Runs an address deletion as a flow that emits a loading state, then either a success carrying
 * the response or an error state. It always ends with an idle progress state.
 */
package com.dravirel.module.domain.address.delete

import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import kotlinx.coroutines.flow.flow
import repository.DeleteAddressRepo
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import app.ui.util.DialogState

class DeleteAddressUseCase(
    private val deleteAddressRepo: DeleteAddressRepo,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(addressDeleteParam: AddressDeleteParam) = flow<ApiResult<ResponseBean?>> {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))
            deleteAddressRepo.deleteAddress(addressDeleteParam).run {

                // Only a message equal to Valid, ignoring case, counts as success. Any other
                // message becomes a titled error dialog built from the response description.
                if (message.equals("Valid", true)) { //valid
                    emit(ApiResult.Success(this))
                } else {
                    emit(ApiResult.Error(DialogState.TitledDialogState(R.string.something_went_wrong, description!!), ErrorType.UNKNOWN))
                }
            }
        } catch (throwable: Exception) {
            emit(networkExceptionHandling.handleException(throwable))
        } finally {
            // Runs on every path, so the progress indicator is reset after a success, an error or
            // an exception.
            emit(ApiResult.Loading(ProgressBarState.Idle))
        }
    }
}
