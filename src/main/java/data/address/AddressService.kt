package data.address

import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.pojos.AddressResponse

/** Saves an address of the user. */
interface AddressService {
    suspend fun saveAddress(param: AddressSaveParam): AddressResponse
}
