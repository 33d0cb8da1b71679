/*
 * Saves an address through the API on the IO dispatcher and returns its AddressResponse;
 * exceptions from the API are rethrown to the caller.
 */
package com.dravirel.module.data.address

import addressapi.SaveAddressApi
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.address.AddressService

class SaveAddressRepoImpl(private val api: SaveAddressApi) : AddressService {

    override suspend fun saveAddress(param: AddressSaveParam): AddressResponse {
        return withContext(Dispatchers.IO){
            api.saveAddress(param)
        }
    }
}
