package com.dravirel.module.pojos.response

/** The onboarding pages of the market. */
class OnBoardingResponse {
    var message: String? = null
    var data: List<OnBoarding>? = null
}
