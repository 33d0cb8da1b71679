/*
 * A single suspending call turns a promo code request into its result.
 */
package repository

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean

/** Checks a promo code. */
interface PromoCodeRepository {
    suspend fun validatePromoCode(param: PromoCodeParam): PromoResultBean
}
