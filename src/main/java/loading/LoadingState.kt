package loading

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.ProgressBarState

/** The phone number step: hidden (ready), code sent, progress, or an error to show. */
sealed class LoadingState {
    object Hidden : LoadingState()
    object Shown : LoadingState()
    class Progress(val progress: ProgressBarState) : LoadingState() {
        val value: ProgressBarState get() = progress
        val status: ProgressBarState get() = progress
    }
    class Error(val errorDialog: DialogState?, val errorType: ErrorType?) : LoadingState() {
        val message: DialogState? get() = errorDialog
        val type: ErrorType? get() = errorType
    }
}
