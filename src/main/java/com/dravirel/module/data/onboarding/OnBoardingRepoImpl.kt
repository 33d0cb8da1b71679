/*
 * Forwards a market configuration parameter to the onboarding API on the IO dispatcher and returns
 * the API result unchanged, so callers on the main thread never run the network call themselves.
 */
package com.dravirel.module.data.onboarding

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.pojos.response.OnBoardingResponse
import onboardingdata.OnBoardingRepository
import onboardingapi.OnBoardingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnBoardingRepoImpl(
    private val onBoardingApi: OnBoardingApi
) : OnBoardingRepository {
    override suspend fun getOnBoarding(appSettingsParam: MarketAppConfigParam): OnBoardingResponse =
        withContext(Dispatchers.IO) {
            onBoardingApi.getMarketOnBoarding(appSettingsParam)
        }
}
