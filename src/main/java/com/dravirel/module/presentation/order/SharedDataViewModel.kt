/*
 * Loads the user's recent orders for screens that share this view model and exposes them together
 * with a load state. onEvent starts a collection of the recent-orders use case for the requested
 * limit in viewModelScope. Each result either stores the orders and sets SuccessResult, or sets an
 * Error or Loading state. Calling onEvent again starts another collection alongside any that are
 * still running.
 */
package com.dravirel.module.presentation.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.ui.model.ServicesModel
import interactors.RecentOrderInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import app.order.state.RecentOrdersEvent
import app.order.state.RecentOrdersResult
import recentorders.RecentOrdersState

class SharedDataViewModel(
    private val recentOrderInteractor: RecentOrderInteractor,
    model: ServicesModel
) : ViewModel() {

    /**
     * Orders are written into this object in place, so the flow keeps the same value. Observers
     * learn of new orders when uiState turns to SuccessResult.
     */
    private val _recentOrdersData = MutableStateFlow(RecentOrdersState())
    val recentOrdersData: StateFlow<RecentOrdersState> = _recentOrdersData

    /**
     * Starts as loading, so the screen can show progress before the first request answers.
     */
    private val _uiState = MutableStateFlow<RecentOrdersResult>(RecentOrdersResult.LoadingResult.INSTANCE)
    val uiState: StateFlow<RecentOrdersResult> = _uiState


    fun onEvent(action: RecentOrdersEvent) {
        when (action) {
            is RecentOrdersEvent.CallRecentOrders -> {
                recentOrderInteractor.getRecentOrdersUseCase.getRecentOrders(action.limit)
                    .onEach { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                // Stored before SuccessResult is set, so the orders are present
                                // when the screen reacts.
                                _recentOrdersData.value.orders = result.data
                                _uiState.value = RecentOrdersResult.SuccessResult.INSTANCE
                                // The screen acts on each answer before the use case's progress reset replaces it.
                                yield()
                            }

                            is ApiResult.Error -> {
                                _uiState.value =
                                    RecentOrdersResult.Error(result.status, result.errorResId)
                            }

                            is ApiResult.Loading -> {
                                // A Loading result from the API is mapped to a Loading result
                                // carrying the progress state, and Error is used for errors.
                                _uiState.value = RecentOrdersResult.Loading(result.value)
                            }

                            is ApiResult.Error2 -> _uiState.value = RecentOrdersResult.Loading(result.progressBarState)
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }
}
