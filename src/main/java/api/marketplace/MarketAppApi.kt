/*
 * Declares a Retrofit suspend call that posts a MarketAppConfigParam body to
 * public/marketPlaceAppData and returns the parsed MarketAppSettingResponse.
 */
package api.marketplace

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface MarketAppApi {

    @POST("public/marketPlaceAppData")
    suspend fun fetchMarketAppData(@Body request: MarketAppConfigParam): MarketAppSettingResponse
}
