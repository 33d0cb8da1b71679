/*
 * Runs the feedback screen's two requests, loading an order's feedback and sending its rating, and
 * turns each result into a screen state. Each call to onEvent starts a new collection of the use
 * case's flow in viewModelScope. Repeated actions therefore run side by side, and all of them stop
 * when the view model is cleared. Answers are written into the object held by feedbackData.
 * Meanwhile uiState moves through Loading and Error to a finished state that differs per request:
 * Idle after feedback loads, Done after a rating is sent.
 */
package com.dravirel.module.presentation.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.ui.model.ServicesModel
import feedback.CallFeedbackAction
import feedback.FeedbackViewModelState
import feedback.FeedbackViewState
import interactors.OrderFeedbackInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield

class FeedbackViewModel(
    private val orderFeedbackInteractor: OrderFeedbackInteractor,
    model: ServicesModel
) : ViewModel() {

    /**
     * Its fields are set in place rather than replaced with a new value, so this flow does not
     * emit for them. The screen learns of new data from the uiState change made right after.
     */
    private val _feedbackData = MutableStateFlow(FeedbackViewModelState())
    val feedbackData: StateFlow<FeedbackViewModelState> = _feedbackData
    /**
     * Starts as Success before any request has been made.
     */
    private val _uiState = MutableStateFlow<FeedbackViewState>(FeedbackViewState.Success.INSTANCE)
    val uiState: StateFlow<FeedbackViewState> = _uiState

    fun onEvent(action: CallFeedbackAction) {
        when (action) {
            is CallFeedbackAction.CallOrderFeedback -> {
                orderFeedbackInteractor.orderFeedbackUseCase(action.uid)
                    .onEach { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                // The feedback is stored before the state changes, so it is
                                // already present when the screen reacts to Idle.
                                _feedbackData.value.feedbackDto = result.data
                                _uiState.value = FeedbackViewState.Idle.INSTANCE
                                // The screen acts on each answer before the use case's progress reset replaces it.
                                yield()
                            }

                            is ApiResult.Error -> {
                                _uiState.value =
                                    FeedbackViewState.Error(result.status, result.errorResId)
                            }

                            is ApiResult.Loading -> {
                                _uiState.value = FeedbackViewState.Loading(result.value)
                            }

                            is ApiResult.Error2 -> _uiState.value = FeedbackViewState.Loading(result.progressBarState)
                        }
                    }.launchIn(viewModelScope)
            }

            is CallFeedbackAction.CallRateOrder -> {
                orderFeedbackInteractor.rateOrderUseCase(action.rateOrderParam)
                    .onEach { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                // Sets Done rather than Idle, which lets the screen tell a sent
                                // rating apart from loaded feedback; the response is stored first
                                // so it is ready when the screen reacts.
                                _feedbackData.value.rateOrderResponse = result.data!!
                                _uiState.value = FeedbackViewState.Done.INSTANCE
                                // The screen acts on each answer before the use case's progress reset replaces it.
                                yield()
                            }

                            is ApiResult.Error -> {
                                _uiState.value =
                                    FeedbackViewState.Error(result.status, result.errorResId)
                            }

                            is ApiResult.Loading -> {
                                _uiState.value = FeedbackViewState.Loading(result.value)
                            }

                            is ApiResult.Error2 -> _uiState.value = FeedbackViewState.Loading(result.progressBarState)
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }
}
