package app.stores

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType

/** The state of the store search: idle, results found, or an error to show. */
sealed class StoresUiState {
    object Idle : StoresUiState()
    /** A new one for each result, so that a second search with the same outcome still reaches the screen. */
    class Success : StoresUiState()
    class Error(val title: DialogState?, val message: ErrorType?) : StoresUiState()
    class ErrorMessage(val message: DialogState?) : StoresUiState()
}
