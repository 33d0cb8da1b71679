/*
 * Each outcome with nothing to report is a singleton object; ShowProgress carries a
 * ProgressBarState, and ShowError carries a DialogState and an ErrorType, both of which may be
 * null.
 */
package uievent

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.ProgressBarState

/** One-off outcomes of the phone sign-in steps, for the screens to act on. */
sealed class UiEvent {
    object Idle : UiEvent()
    object CodeResent : UiEvent()
    class ShowProgress(val progress: ProgressBarState) : UiEvent() {
        /**
         * value and status both return the same progress.
         */
        val value: ProgressBarState get() = progress
        val status: ProgressBarState get() = progress
    }
    object UserDetailsUpdated : UiEvent()
    class ShowError(val dialog: DialogState?, val errorType: ErrorType?) : UiEvent() {
        /**
         * value and message both return dialog, and type returns errorType.
         */
        val value: DialogState? get() = dialog
        val message: DialogState? get() = dialog
        val type: ErrorType? get() = errorType
    }
    object VerificationSuccess : UiEvent()
    object ActivationSuccess : UiEvent()
    object Done : UiEvent()
}
