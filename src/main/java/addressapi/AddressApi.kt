package addressapi

import com.dravirel.module.domain.model.request.AddressDeleteParam
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse
import com.dravirel.module.pojos.ResponseBean
import retrofit2.http.Body
import retrofit2.http.POST

/** Saves a user's address (api host). */
interface SaveAddressApi {
    @POST("saveAddress")
    suspend fun saveAddress(@Body param: AddressSaveParam): AddressResponse
}

/** Deletes a user's address (services host). */
interface DeleteAddressApi {
    @POST("deleteAddress")
    suspend fun deleteAddress(@Body param: AddressDeleteParam): ResponseBean
}
