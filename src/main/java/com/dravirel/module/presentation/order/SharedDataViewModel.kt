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
import recentorders.RecentOrdersAction
import recentorders.RecentOrdersResult
import recentorders.RecentOrdersState

/**
 * Loads recent orders for an id and exposes the list and a UI result state.
 */
class SharedDataViewModel(
    private val recentOrderInteractor: RecentOrderInteractor,
    model: ServicesModel
) : ViewModel() {

    private val _recentOrdersData = MutableStateFlow(RecentOrdersState())
    val recentOrdersData: StateFlow<RecentOrdersState> = _recentOrdersData

    /**
     * Starts in LoadingResult, so observers show loading before the first request answers.
     */
    private val _uiState = MutableStateFlow<RecentOrdersResult>(RecentOrdersResult.LoadingResult)
    val uiState: StateFlow<RecentOrdersResult> = _uiState


    fun onEvent(action: RecentOrdersAction) {
        when (action) {
            is RecentOrdersAction.LoadRecentOrders -> {
                recentOrderInteractor.getRecentOrdersUseCase.execute(action.id)
                    .onEach { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                // Replaces the list inside the existing state object; StateFlow
                                // does not emit for this, so observers rely on the SuccessResult
                                // that follows.
                                _recentOrdersData.value.recentOrders = result.data
                                _uiState.value = RecentOrdersResult.SuccessResult
                            }

                            is ApiResult.Error -> {
                                _uiState.value =
                                    RecentOrdersResult.MessageResult(result.status, result.errorResId)
                            }

                            is ApiResult.Loading -> {
                                // A Loading result from the API is mapped to ErrorResult carrying
                                // the loading value, and MessageResult is used for errors.
                                _uiState.value = RecentOrdersResult.ErrorResult(result.value)
                            }
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }
}
