/*
 * Declares Retrofit endpoints under the "v1/app/" base path and keeps one generated implementation
 * in the companion; the single GET sends query parameters, and the POST methods send none.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.CalculateEtaResponse
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderObject
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface LegacyMarket {

    companion object {
        /**
         * Whatever is stored here is what api returns, so assigning it replaces the implementation
         * every caller gets.
         */
        var sInstance: LegacyMarket? = null

        /**
         * Builds the implementation on first access only and reuses the stored one afterward.
         */
        val api get() =
            sInstance ?: RetrofitUtil.createBuilder("v1/app/", LegacyMarket::class.java)
                    .also { sInstance = it }
    }

    /**
     * Retrofit leaves out any query parameter passed as null.
     */
    @GET("orders/check/dailyLimit")
    fun getClosedDays(
        @Query("start") start: String?,
        @Query("end") end: String?,
        @Query("store") store: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?
    ): Simple<List<Long>>

    @POST("getOrderHistory")
    fun orderHistory(): Simple<List<PurchaseOrderObject>>

    @POST("calculatePromiseTime")
    fun calculatePromiseTime():
            Simple<CalculateEtaResponse>

    @POST("validatePromoCode")
    fun validatePromoCode(): Simple<PromoResultBean>

    @POST("checkCredibility")
    fun checkCredibility(): Simple<CredibilityResponseBean>

}
