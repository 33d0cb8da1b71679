/*
 * Declares a Retrofit call that posts a PromoCodeParam as the JSON body to the relative path
 * validatePromoCode and suspends until the PromoResultBean is returned.
 */
package app.promo

import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean

import retrofit2.http.Body
import retrofit2.http.POST

interface PromoCodeApi {
    @POST("validatePromoCode")
    suspend fun validatePromoCode(@Body params: PromoCodeParam): PromoResultBean
}
