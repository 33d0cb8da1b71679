package configuration

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse

/** The marketplace app's settings for an operation. */
interface ConfigurationRepository {
    suspend fun fetchMarketAppConfig(param: MarketAppConfigParam): MarketAppSettingResponse
}
