/*
 * Retrofit endpoints for the market app: onboarding and app configuration, banners, order feedback
 * and ratings, billing and business info, recent orders, store services, payment gateway redirects
 * and sessions, account deletion, daily order counts, product customization checks, promos and
 * languages. Every method returns a Simple wrapper around its response type. The companion builds
 * one implementation through RetrofitUtil, rooted at "api/market/app/", and exposes it as api.
 */
package com.dravirel.module.api

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.GetRedirectUrlParam
import com.dravirel.module.pojos.OnBusinessInformationResponse
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.response.LanguagesResponse
import com.dravirel.module.pojos.response.OnBoardingResponse
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServicesBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Market {

    @POST("public/onBoarding")
    fun getOnBoarding(@Body request: MarketAppConfigParam): Simple<OnBoardingResponse>

    @POST("public/marketPlaceAppData")
    fun getMarketAppConfigPublic(@Body request: MarketAppConfigParam): Simple<MarketAppSettingResponse>

    /**
     * Retrofit URL-encodes the id before putting it into the path because the Path is not marked
     * encoded.
     */
    @GET("bannerDetails/{id}")
    fun getBannerDetails(@Path("id") id: String): Simple<BannerDto?>

    @GET("getOrderFeedback/{uid}")
    fun orderFeedback(
        @Path("uid") orderUid: String?
    ): Simple<FeedbackDto>
    @POST("rateOrder")
    fun rateOrder(
        @Body param: RateOrderParam?
    ): Simple<ResponseBean>
    @GET("orderFeedback")
    fun checkOrderFeedback(): Simple<FeedbackDto?>

    @POST("clearRecentlyOrdered")
    fun clearRecentlyOrdered(): Simple<Void?>

    @POST("billingInfo")
    fun updateBillingInfo(
        @Body param: BillingInfoParam?
    ): Simple<Void?>

    @GET("businessInfo/{uid}")
    fun getBusinessInfo(@Path("uid") storeNavId: String?): Simple<OnBusinessInformationResponse>

    @POST("businessInfo/{uid}")
    fun postBusinessInfo(
        @Path("uid") storeNavId: String?,
        @Body request: BusinessInformation
    ): Simple<OnBusinessInformationResponse>

    /**
     * The limit becomes a path segment, so a limit of 5 requests "orders/recent/5".
     */
    @GET("orders/recent/{limit}")
    fun recentOrders(@Path("limit") limit: Int): Simple<List<RecentOrdersDto>>

    @POST("services/store")
    fun loadService(@Body param: GetMarketStoreParam): Simple<ServicesBean>

    /**
     * A null gateway makes Retrofit throw IllegalArgumentException when the call is built, because
     * path values must not be null.
     */
    @POST("3D/secured/redirect/url/{gateway}")
    fun getRedirectUrl(
        @Path("gateway") gateway: String?,
        @Body param: GetRedirectUrlParam?
    ): Simple<ResponseBean>

    /**
     * Retrofit leaves out a null query. Because it is marked encoded, a non-null query is sent as
     * given, so the caller must escape it first.
     */
    @GET("paymentSession/{gateway}")
    fun sessionData(
        @Path("gateway") gateway: String?,
        @Query(value = "query", encoded = true) query: String? = null
    ): Simple<ResponseBean>
    @POST("deleteUser")
    fun deleteAccount(): Simple<Void?>

    data class OrderCountParams(val storeId: String, val deliveryDate: String)
    @POST("checkDailyOrderCount")
    fun checkDailyOrderCount(
        @Body param: OrderCountParams
    ): Simple<OrderCountResponse>
    /**
     * Extends ResponseBean, so the ResponseBean fields come with the order count and the date.
     */
    data class OrderCountResponse(var ordersCount: Int,val date : Long) : ResponseBean()


    /**
     * JvmSuppressWildcards stops the Java signature from becoming a wildcard list type, so
     * Retrofit sees the exact element type when it serializes the body.
     */
    @POST("products/customizations/validate/ids")
    fun validateProductCustomizationForOrderAgain(@Body cart: List<@JvmSuppressWildcards PurchaseOrderItemObject>): Simple<List<String>>
    @POST("products/customizations/validate")
    fun validateProductCustomization(@Body cart: List<@JvmSuppressWildcards PurchaseOrderItemObject>): Simple<List<UpdatedProductItemObject>>
    data class CheckPromoParam(val storeId: String, val items: List<String>, val dravirelCode: String?)
    @POST("checkPermanentPromo")
    fun checkPermanentPromo(@Body param: CheckPromoParam): Simple<PromoResultBean>


    @GET("languages/{operationUid}")
    fun getLanguages(
        @Path("operationUid")operationUid : String): Simple<LanguagesResponse>
    data class BillingInfoParam(val vatNumber: String, val companyName: String)
    /**
     * api is computed once, when the companion is first used. Assigning sInstance after that does
     * not change api.
     */
    companion object {
        var sInstance: Market? = null
        val api: Market = run {
            // Endpoint paths without a leading slash are resolved under this prefix. For example,
            // "rateOrder" becomes "api/market/app/rateOrder".
            if (sInstance == null) sInstance = RetrofitUtil.createBuilder(
                "api/market/app/",
                Market::class.java
            )
            sInstance!!
        }
    }

}
