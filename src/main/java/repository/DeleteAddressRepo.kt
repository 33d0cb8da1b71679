package repository

import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.pojos.ResponseBean

/** Deletes an address of the user. */
interface DeleteAddressRepo {
    suspend fun deleteAddress(param: AddressDeleteParam): ResponseBean
}
