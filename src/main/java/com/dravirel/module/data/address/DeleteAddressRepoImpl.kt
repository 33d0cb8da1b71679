/*
 * Deletes an address by running the API call on the IO dispatcher, so callers on the main thread
 * are not blocked; exceptions from the API reach the caller.
 */
package com.dravirel.module.data.address

import addressapi.DeleteAddressApi
import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean
import repository.DeleteAddressRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAddressRepoImpl(private val api: DeleteAddressApi) : DeleteAddressRepo {

    override suspend fun deleteAddress(param: AddressDeleteParam): ResponseBean {
        return withContext(Dispatchers.IO){
            api.deleteAddress(param)
        }
    }
}
