/*
 * Turns settings screen events into settings interactor calls and publishes the results through
 * two flows: state holds loaded data and statusFlow holds the screen status. Each data event
 * collects a use case flow in viewModelScope, so collection stops when the view model is cleared.
 * Every ApiResult variant is mapped to a UiState. Because each event starts a new collection,
 * repeated events can run at the same time, and the last emission wins on the shared flows.
 */
package com.dravirel.module.presentation.setting

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums

import app.settings.SettingsEvent
import app.settings.SettingsState
import app.settings.UiState

import interactors.SettingsInteractor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield

/**
 * The injected servicesModel is read only for its cart in the refresh branch; the onboarding
 * branch calls ServicesModel.instance() instead.
 */
class SettingsViewModel(private val settingsInteractor: SettingsInteractor, private val servicesModel: ServicesModel) : ViewModel() {
    private val _state = MutableStateFlow(SettingsState())
    @JvmField
    val state: StateFlow<SettingsState> = _state

    /**
     * Starts as SuccessState, so observers see that value before any event has been handled.
     */
    private val _status = MutableStateFlow<UiState>(UiState.SuccessState.INSTANCE)
    val statusFlow: StateFlow<UiState> = _status

    /**
     * Every branch except TriggerRebirth launches its own collection, and nothing cancels an
     * earlier one for the same event.
     */
    fun onAction(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.ResetEvent -> {
                // Loading emissions fall into else and leave the status unchanged; a success
                // stores no profile data and only sets EmptyState.
                settingsInteractor.getProfileUseCase().onEach { apiResult ->
                    when (apiResult) {
                        is ApiResult.Success -> _status.value = UiState.EmptyState.INSTANCE
                        is ApiResult.Error -> _status.value = UiState.ErrorState(apiResult.uiComponent, apiResult.errorType)
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
            is SettingsEvent.RefreshEvent -> {
                settingsInteractor.getMarketAppSettingUseCase("").onEach { apiResult ->
                    when(apiResult){
                        is ApiResult.Success -> {
                            // If data or operations is null, neither flow changes, so the status
                            // stays at whatever the last Loading emission set.
                            apiResult.data?.let { marketAppData ->
                                marketAppData.operations?.let {
                                    // With a cart of, say, two items, the whole marketAppData is
                                    // stored and the status becomes ContentState; with an empty
                                    // cart, only operations is copied and the status becomes
                                    // IdleState.
                                    if(servicesModel.cart.isNotEmpty()){
                                        // copy keeps every other field of the current state, but
                                        // this read-then-write on state.value is not atomic.
                                        _state.value = state.value.copy(marketAppData = marketAppData)
                                        _status.value = UiState.ContentState.INSTANCE
                                    } else {
                                        _state.value = state.value.copy(operations = marketAppData.operations)
                                        _status.value = UiState.IdleState.INSTANCE
                                    }
                                }
                            }
                        }
                        is ApiResult.Loading -> _status.value = UiState.LoadingState(apiResult.progressBarState)
                        is ApiResult.Error -> _status.value = UiState.ErrorState(apiResult.uiComponent, apiResult.errorType)
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
            is SettingsEvent.TriggerRebirth -> {
                // Runs directly on the caller's thread and changes neither flow.
                Utilities.restart(event.fragmentActivity)
            }
            is SettingsEvent.LoadOnBoardingEvent -> {
                // The UID is read from private SharedPreferences under the OPERATION_UID key, and
                // a missing key falls back to the given default.
                settingsInteractor.getOnBoardingUseCase.getOnBoarding(
                    ServicesModel.instance().appContext.getSharedPreferences(
                        "dravirel_preferences", Context.MODE_PRIVATE).getString(PreferencesEnums.OPERATION_UID.key, "") ?: ""
                ).onEach { apiResult ->
                    when(apiResult){
                       is ApiResult.Success -> {
                           // The onboarding data is written to state before the status changes, so
                           // an observer that reacts to OfflineState finds the data already in
                           // place.
                           _state.value = state.value.copy(onBoarding = apiResult.data)
                           _status.value = UiState.OfflineState.INSTANCE
                           // The screen acts on each answer before the use case's progress reset replaces it.
                           yield()
                       }
                       is ApiResult.Error -> {
                           _status.value = UiState.ErrorState(apiResult.uiComponent, apiResult.errorType)
                       }
                       is ApiResult.Loading -> {
                           _status.value = UiState.LoadingState(apiResult.progressBarState)
                       }
                       else -> {}
                    }
                }.launchIn(viewModelScope)
            }
            is SettingsEvent.CallUserDetails -> {
                // A success stores nothing from the response and only sets RetryState.
                settingsInteractor.updateUserDetailUseCase(event.request).onEach { apiResult ->
                    when(apiResult){
                        is ApiResult.Success -> {
                            _status.value = UiState.RetryState.INSTANCE
                            // The screen acts on each answer before the use case's progress reset replaces it.
                            yield()
                        }
                        is ApiResult.Loading -> _status.value = UiState.LoadingState(apiResult.progressBarState)
                        is ApiResult.Error -> _status.value = UiState.ErrorState(apiResult.uiComponent, apiResult.errorType)
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
