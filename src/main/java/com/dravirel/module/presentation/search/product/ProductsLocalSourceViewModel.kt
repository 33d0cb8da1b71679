/*
 * Turns product search and update actions into UI states by collecting the interactor's use-case
 * flows in viewModelScope. Each ApiResult is mapped by type. A search Success writes its data into
 * the current ProductsContent and emits a new Success. An update Success returns to Idle. Error
 * keeps its message and code, Error2 becomes ErrorMessage(null), and any other result changes
 * nothing. Both flows start as an empty ProductsContent and Idle, and every collection runs until
 * viewModelScope is cancelled.
 */
package com.dravirel.module.presentation.search.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProductsLocalSourceInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.dravirel.module.core.domain.ApiResult
import productsearch.ProductsAction
import productsearch.ProductsAction.Search
import productsearch.ProductsAction.Update
import productsearch.ProductsContent
import productsearch.ProductsUiState
import productsearch.ProductsUiState.Error
import productsearch.ProductsUiState.Idle
import productsearch.ProductsUiState.Success

public class ProductsLocalSourceViewModel(
    productsLocalSourceInteractor: ProductsLocalSourceInteractor,
    servicesModel: ServicesModel?
) : ViewModel() {
    private val interactor: ProductsLocalSourceInteractor
    private val _productsState: MutableStateFlow<ProductsContent>
    private val _uiState: MutableStateFlow<ProductsUiState>

    /**
     * Exposed as MutableStateFlow, so callers can write to it as well as read it.
     */
    public val productsStateFlow: MutableStateFlow<ProductsContent>
        get() = _productsState
    public val uiStateFlow: MutableStateFlow<ProductsUiState>
        get() = _uiState

    init {
        this.interactor = productsLocalSourceInteractor
        _productsState = MutableStateFlow(ProductsContent())
        _uiState = MutableStateFlow(Idle)
    }

    /**
     * Every call launches a new collection; earlier ones are not cancelled here and keep updating
     * state.
     */
    public fun onAction(action: ProductsAction) {
        if (action is Search) {
            interactor.searchProductsUseCase.searchProducts(action.query)
                .onEach { result ->
                    if (result is ApiResult.Success<*>) {
                        // Mutates the held ProductsContent instead of assigning a new value, so
                        // productsStateFlow does not emit; the new results are read through its
                        // value once uiState changes.
                        _productsState.value.searchResult =
                            result.data as Collection<MenuItemObject>
                        // A new Success each time, so a repeat search reaches uiState collectors.
                        _uiState.value = Success()
                    } else if (result is ApiResult.Error<*>) {
                        // Carries the failure's message and code through to the screen.
                        _uiState.value = Error(result.message, result.code)
                    } else if (result is ApiResult.Error2<*>) {
                        // Error2 loses its details; the state carries a null message.
                        _uiState.value =
                            ProductsUiState.ErrorMessage(null)
                    }
                }
                .launchIn(viewModelScope)
        } else if (action is Update) {
            interactor.updateProductsUseCase.updateProducts(action.productId)
                .onEach { result ->
                    if (result is ApiResult.Success<*>) {
                        // A successful update goes back to Idle rather than Success, so it does
                        // not look like a finished search.
                        _uiState.value = Idle
                    } else if (result is ApiResult.Error<*>) {
                        _uiState.value = Error(result.message, result.code)
                    } else if (result is ApiResult.Error2<*>) {
                        _uiState.value =
                            ProductsUiState.ErrorMessage(null)
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
