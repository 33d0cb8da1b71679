package app.promo

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean

import tx.a_2
import tx.o_2

interface PromoCodeApi {
    /**
     * Returns null when the call yields no result; callers must handle a missing bean.
     */
    @o_2("validatePromoCode")
    suspend fun validatePromoCode(@a_2 params: PromoCodeParam?): PromoResultBean?
}
