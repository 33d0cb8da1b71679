package api.marketplace

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import tx.a_2
import tx.o_2

interface MarketAppApi {

    /**
     * Suspends until public/marketPlaceAppData answers with the app settings for the given
     * request.
     */
    @o_2("public/marketPlaceAppData")
    suspend fun fetchMarketAppData(@a_2 request: MarketAppConfigParam): MarketAppSettingResponse
}
