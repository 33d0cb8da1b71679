package splashstate

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType

/** Where the splash goes next. */
sealed class SplashNavigation {
    object Idle : SplashNavigation()

    /** The market settings are in: on to login or home. */
    object Home : SplashNavigation()

    /** Several markets (countries) and none chosen: the country choice. */
    object Onboarding : SplashNavigation()

    data class ApiFailure(val code: ErrorType?, val message: DialogState?) : SplashNavigation()
}
