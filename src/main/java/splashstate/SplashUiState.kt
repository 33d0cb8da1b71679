package splashstate

import com.dravirel.module.domain.model.response.OperationResponse

/**
 * isLoading turns true once the splash's request has answered, and the login and browse buttons
 * work from then on (the layout binding reads it as ready). operations are the markets (countries)
 * to choose from.
 */
data class SplashUiState(
    val isLoading: Boolean = false,
    val operations: List<OperationResponse>? = null
) {
    @JvmField
    val ready: Boolean = isLoading

    val countries: List<OperationResponse>? get() = operations
}
