package com.dravirel.module.presentation.order.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import interactors.OrderHistoryInteractor
import com.dravirel.module.core.domain.ApiResult
import states.OrderHistoryViewState
import states.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderHistoryViewModel(
    private val orderHistoryInteractor: OrderHistoryInteractor,
): ViewModel() {
    private val mutableViewModelState = MutableStateFlow(OrderHistoryViewState())
    val viewModelState: StateFlow<OrderHistoryViewState> = mutableViewModelState

    private val mutableUiState = MutableStateFlow<ViewState>(ViewState.LoadingState)
    val uiState: StateFlow<ViewState> = mutableUiState

    /**
     * Each call launches a new collection in viewModelScope; earlier ones are not cancelled.
     */
    fun loadOrderHistory() {
        // A new load is shown once it ends, so a new view does not keep the orders of an earlier load.
        mutableUiState.value = ViewState.LoadingState
        orderHistoryInteractor.getOrderHistoryUseCase.getOrderHistory()
            .onEach { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Updated in place so holders of the current state see the new orders
                        mutableViewModelState.value.purchaseOrders = result.data
                        mutableUiState.value = ViewState.LoadedState
                    }

                    is ApiResult.Error -> {
                        // The error code is passed as the exception argument of ErrorState.
                        mutableUiState.value = ViewState.ErrorState(result.code, result.message)
                    }

                    // Error2 and Loading only mark the progress phases; the shown state stays.
                    is ApiResult.Error2, is ApiResult.Loading -> {}
                }
            }.launchIn(viewModelScope)
    }
}
