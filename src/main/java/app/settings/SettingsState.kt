package app.settings

import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.OperationResponse
import com.dravirel.module.pojos.response.OnBoarding

/**
 * What the settings screen loaded: the market settings when a country change must clear the cart
 * first, the countries to pick from, the onboarding pages behind the help cell, and the field that
 * has the focus.
 */
data class SettingsState(
    val marketAppData: MarketAppData? = null,
    val operations: List<OperationResponse>? = null,
    val onBoarding: List<OnBoarding>? = null,
) {
    @JvmField
    var focusedField: Int = 0
}
