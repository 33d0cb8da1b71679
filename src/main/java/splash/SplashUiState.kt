/*
 * Immutable splash state; countries stay null until set, and the market-config flag starts false.
 */
package splash

import com.dravirel.module.domain.model.response.OperationResponse

data class SplashDataState(
    val countries: List<OperationResponse>? = null,
    val isMarketConfigCalled: Boolean = false
)
