package states

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.ProgressBarState

/** What the login screen shows while a signed-in user is activated. */
sealed class LoginState {
    object Idle : LoginState()
    object Success : LoginState()
    open class Loading(val progressBarState: ProgressBarState) : LoginState()
    /** A progress step of the activation call: shown as loading. */
    class Failure(progressBarState: ProgressBarState) : Loading(progressBarState)
    class Error(val errorMessage: DialogState?, val type: ErrorType?) : LoginState()
}
