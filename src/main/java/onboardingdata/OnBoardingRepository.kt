package onboardingdata

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.pojos.response.OnBoardingResponse

/** The onboarding pages of the app. */
interface OnBoardingRepository {
    suspend fun getOnBoarding(appSettingsParam: MarketAppConfigParam): OnBoardingResponse
}
