package com.dravirel.module.data.configuration

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import d5.ConfigurationApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import x5.ConfigurationRepository

internal class ConfigurationRepoImpl(private val configurationApi: ConfigurationApi)
    : ConfigurationRepository {

    override suspend fun getMarketAppSetting(
        appSettingsParam: MarketAppConfigParam
    ): MarketAppSettingResponse {
        // Runs the network request on the IO dispatcher so callers need not switch threads
        // themselves; failures from the API propagate to the caller.
        return withContext(Dispatchers.IO) {
            configurationApi.getMarketAppSetting(appSettingsParam)
        }
    }
}
