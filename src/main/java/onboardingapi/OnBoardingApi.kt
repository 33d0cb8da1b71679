package onboardingapi

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.pojos.response.OnBoardingResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The onboarding pages of the app (api host). */
interface OnBoardingApi {
    @POST("public/onBoarding")
    suspend fun getMarketOnBoarding(@Body param: MarketAppConfigParam): OnBoardingResponse
}
