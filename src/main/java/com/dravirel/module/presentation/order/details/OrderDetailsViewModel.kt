/*
 * Turns order-detail screen events into calls on the interactor's use-case flows and maps each
 * ApiResult they emit onto two state flows. One flow holds the fetched order and worker data, and
 * the other holds the screen state. Every handled event launches its own collection in
 * viewModelScope, so several flows can run at once, and all of them stop when the ViewModel is
 * cleared. Fetched data is written into the data state first and the screen state is set
 * afterwards, and that second change is what prompts observers to read the data.
 */
package com.dravirel.module.presentation.order.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.api.SupportService
import interactors.OrderDetailsInteractor
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import order.details.OrderDetailsAction
import order.details.OrderDetailsDataState
import order.details.OrderDetailsState

class OrderDetailsViewModel(
    private val orderDetailsInteractor: OrderDetailsInteractor,
    model: ServicesModel,
    private val credibilityLocalSourceDoa: SupportService,
) : ViewModel() {

    /**
     * Holds the last fetched order and worker data. Its fields are reassigned in place and the
     * flow's value is never replaced, so collectors of detailsState see only the initial object
     * and learn of new data through uiState.
     */
    private val mutableDetailsState = MutableStateFlow(OrderDetailsDataState())
    val detailsState = mutableDetailsState

    /**
     * Starts Hidden until the first event's flow emits a result.
     */
    private val mutableUiState = MutableStateFlow<OrderDetailsState>(OrderDetailsState.Hidden.INSTANCE)
    val uiState = mutableUiState


    /**
     * Each call starts a new collection and nothing cancels earlier ones, so repeated events such
     * as timer reloads can have several requests in flight, and their results are applied in the
     * order they arrive.
     */
    fun handleEvent(event: OrderDetailsAction) {
        when (event) {
            is OrderDetailsAction.GetOrderDetails -> {
                // A fromTimer request is a background refresh: its Loading hides the screen state
                // and its success shows Content. A user-driven load instead shows Loading with its
                // progress state and then Initial.
                orderDetailsInteractor.getOrderDetailsUseCase(event.orderUid)
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                // Written before the screen state below, so a screen reacting to
                                // that change already finds the new order.
                                mutableDetailsState.value.order = it.data
                                mutableUiState.value = if (event.fromTimer) OrderDetailsState.Content.INSTANCE
                                else OrderDetailsState.Initial.INSTANCE
                            }

                            is ApiResult.Error -> {
                                mutableUiState.value = OrderDetailsState.ErrorState(it.uiComponent, it.errorType)
                            }

                            // The request's opening progress leaves the shown state, so a reload's
                            // Initial or Content reaches the screen again.
                            is ApiResult.Error2 -> if (it.progressBarState == ProgressBarState.Loading) mutableUiState.value = OrderDetailsState.Hidden.INSTANCE

                            is ApiResult.Loading -> {
                                mutableUiState.value = if (event.fromTimer) OrderDetailsState.Hidden.INSTANCE
                                else OrderDetailsState.Loading(it.progressBarState)
                            }
                        }
                    }.launchIn(viewModelScope)
            }

            is OrderDetailsAction.CancelOrder -> {
                // A successful cancel stores the returned order and moves to Refreshing rather
                // than Content.
                orderDetailsInteractor.cancelOrderUseCase(event.orderUid, event.cancelationReason)
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                mutableDetailsState.value.order = it.data
                                mutableUiState.value = OrderDetailsState.Refreshing.INSTANCE
                            }

                            is ApiResult.Error -> {
                                mutableUiState.value = OrderDetailsState.ErrorState(it.uiComponent, it.errorType)
                            }

                            is ApiResult.Loading -> {
                                mutableUiState.value = OrderDetailsState.Loading(it.progressBarState)
                            }

                            is ApiResult.Error2 -> {}
                        }
                    }.launchIn(viewModelScope)
            }

            is OrderDetailsAction.WorkerLocation -> {
                orderDetailsInteractor.workerLocationUseCase(event.orderUid, event.workerUid)
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                // The worker location result goes into driverBean, and Finished
                                // then signals the screen to read it.
                                mutableDetailsState.value.driverBean = it.data
                                mutableUiState.value = OrderDetailsState.Finished.INSTANCE
                            }

                            is ApiResult.Error -> {
                                mutableUiState.value = OrderDetailsState.ErrorState(it.uiComponent, it.errorType)
                            }

                            is ApiResult.Loading -> {
                                mutableUiState.value = OrderDetailsState.Loading(it.progressBarState)
                            }

                            is ApiResult.Error2 -> {}
                        }
                    }.launchIn(viewModelScope)
            }

            is OrderDetailsAction.FreshChatOnboarding -> {
                // Success passes the same parameter to credibilityLocalSourceDoa.initialize and
                // leaves the screen state unchanged, so it keeps its last value, such as a Loading
                // state this flow emitted earlier.
                orderDetailsInteractor.freshchatOnboardingUseCase(event.freshChatParam)
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                credibilityLocalSourceDoa.initialize(event.freshChatParam)
                            }

                            is ApiResult.Error -> {
                                mutableUiState.value = OrderDetailsState.ErrorState(it.uiComponent, it.errorType)
                            }

                            is ApiResult.Loading -> {
                                mutableUiState.value = OrderDetailsState.Loading(it.progressBarState)
                            }

                            is ApiResult.Error2 -> {}
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }
}
