/*
 * Fetches market app settings for the given configuration parameters by calling the marketplace
 * API on the IO dispatcher, keeping the call off the caller's dispatcher; the response and any
 * exception pass through unchanged.
 */
package com.dravirel.module.data.configuration

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import api.marketplace.MarketAppApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import configuration.ConfigurationRepository

internal class ConfigurationRepoImpl(private val configurationApi: MarketAppApi)
    : ConfigurationRepository {

    override suspend fun fetchMarketAppConfig(
        appSettingsParam: MarketAppConfigParam
    ): MarketAppSettingResponse {
        return withContext(Dispatchers.IO) {
            configurationApi.fetchMarketAppData(appSettingsParam)
        }
    }
}
