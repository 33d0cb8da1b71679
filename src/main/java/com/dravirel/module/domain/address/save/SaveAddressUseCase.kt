/*
 * Saves an address through the address service and reports the outcome as a Flow: Loading first,
 * then Success or Error, and Idle last in every case. A response counts as success only when its
 * message equals Valid, ignoring case; anything else becomes an error dialog built from its
 * description.
 */
package com.dravirel.module.domain.address.save

import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import com.dravirel.module.ui.model.ServicesModel
import app.ui.util.DialogState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger
import data.address.AddressService
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class SaveAddressUseCase(val saveAddressRepo: AddressService, model: ServicesModel, val errorHandler: NetworkExceptionHandling) {

    fun saveAddress(address: AddressSaveParam): Flow<ApiResult<AddressResponse>> = flow {
        try {
            emit(ApiResult.Loading(ProgressBarState.Loading))
            saveAddressRepo.saveAddress(address).let {
                AppLogger.setTag("SaveAddressUseCase")
                AppLogger.log(it.toString())

                if (it.message.equals("Valid", true)) {
                    emit(ApiResult.Success(it))
                } else {
                    // If description is null, the !! throws a NullPointerException, and the catch
                    // below turns it into the error handler's result instead of this message.
                    emit(ApiResult.Error(DialogState.MessageNoneState(it.description!!), ErrorType.UNKNOWN))
                }
            }
        } catch (ex: Exception) {
            emit(errorHandler.handle(ex))
        } finally {
            emit(ApiResult.Loading(ProgressBarState.Idle))
        }
    }
}
