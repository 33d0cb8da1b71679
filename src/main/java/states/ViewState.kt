package states

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType

/** What the order history screen shows: loading, the loaded list, an error or a message. */
sealed class ViewState {
    object LoadingState : ViewState()
    object LoadedState : ViewState()
    class ErrorState(val exception: ErrorType?, val message: DialogState?) : ViewState()
    class MessageState(val message: String?) : ViewState()
}
