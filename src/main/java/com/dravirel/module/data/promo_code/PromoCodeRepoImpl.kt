/*
 * Validates a promo code by passing the parameter to PromoCodeApi on the IO dispatcher. The result
 * bean is returned unchanged, and any exception from the API call propagates to the caller.
 */
package com.dravirel.module.data.promo_code

import app.promo.PromoCodeApi
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import repository.PromoCodeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PromoCodeRepoImpl(private val api: PromoCodeApi) : PromoCodeRepository{
    override suspend fun validatePromoCode(param: PromoCodeParam): PromoResultBean =
        withContext(Dispatchers.IO){
            api.validatePromoCode(param)
        }
}
