/*
 * Turns store search and update actions into UI states by collecting the interactor's use-case
 * flows in viewModelScope. A search Success stores its data as ServiceObject items in the current
 * StoresLocalSourceDataState. It then emits a new Success and yields. An update Success returns to
 * Idle. Error keeps its message and code, Error2 becomes ErrorMessage(null), and other results are
 * ignored. Both flows start as an empty data state and Idle.
 */
package com.dravirel.module.presentation.search.stores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import interactors.StoresLocalSourceInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import com.dravirel.module.core.domain.ApiResult
import storesearch.StoresAction
import storesearch.StoresAction.Search
import storesearch.StoresAction.Update
import app.stores.StoresLocalSourceDataState
import app.stores.StoresUiState
import app.stores.StoresUiState.Error
import app.stores.StoresUiState.Idle
import app.stores.StoresUiState.Success

public class StoresLocalSourceViewModel(
    storesLocalSourceInteractor: StoresLocalSourceInteractor,
    servicesModel: ServicesModel?
) : ViewModel() {
    private val interactor: StoresLocalSourceInteractor
    private val _storesDataState: MutableStateFlow<StoresLocalSourceDataState>
    private val _uiState: MutableStateFlow<StoresUiState>

    /**
     * Typed as MutableStateFlow, so callers can also write to it.
     */
    public val storesStateFlow: MutableStateFlow<StoresLocalSourceDataState>
        get() = _storesDataState
    public val uiStateFlow: MutableStateFlow<StoresUiState>
        get() = _uiState

    init {
        this.interactor = storesLocalSourceInteractor
        _storesDataState = MutableStateFlow(StoresLocalSourceDataState())
        _uiState = MutableStateFlow(Idle)
    }

    /**
     * Each call starts another collection tied to viewModelScope, and none is cancelled when a
     * newer action arrives.
     */
    public fun onAction(action: StoresAction) {
        if (action is Search) {
            // The use case is invoked directly with the query, and onEach handles each emitted
            // ApiResult in order.
            interactor.findInStoresUseCase(action.query)
                .onEach { result ->
                    if (result is ApiResult.Success<*>) {
                        // Replaces searchResult in place, so storesStateFlow itself does not emit;
                        // readers pick it up from its value after the Success state.
                        _storesDataState.value.searchResult =
                            result.data as Collection<ServiceObject>
                        // A new Success each time, so a second search reaches uiState collectors.
                        _uiState.value = Success()
                        // The screen acts on each answer before the use case's progress reset replaces it.
                        yield()
                    } else if (result is ApiResult.Error<*>) {
                        // Passes the failure's message and code on unchanged.
                        _uiState.value = Error(result.message, result.code)
                    } else if (result is ApiResult.Error2<*>) {
                        // Error2 is reduced to an ErrorMessage with no text.
                        _uiState.value =
                            StoresUiState.ErrorMessage(null)
                    }
                }
                .launchIn(viewModelScope)
        } else if (action is Update) {
            // Unlike search, the update use case takes no argument.
            interactor.updateStoresUseCase()
                .onEach { result ->
                    if (result is ApiResult.Success<*>) {
                        // A successful update resets to Idle instead of signalling Success.
                        _uiState.value = Idle
                    } else if (result is ApiResult.Error<*>) {
                        _uiState.value = Error(result.message, result.code)
                    } else if (result is ApiResult.Error2<*>) {
                        _uiState.value =
                            StoresUiState.ErrorMessage(null)
                    }
                }
                .launchIn(viewModelScope)
        }
    }
}
