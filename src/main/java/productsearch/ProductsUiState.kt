package productsearch

import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType

/** The state of the product search: idle, results found, or an error to show. */
sealed class ProductsUiState {
    object Idle : ProductsUiState()
    /** A new one for each result, so that a second search with the same outcome still reaches the screen. */
    class Success : ProductsUiState()
    class Error(val title: DialogState?, val message: ErrorType?) : ProductsUiState()
    class ErrorMessage(val message: DialogState?) : ProductsUiState()
}
