package com.dravirel.module.feature_authentication.presentation.splash

import androidx.activity.SettingsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import interactors.SplashInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.dravirel.module.core.domain.ApiResult
import splashstate.SplashEvent
import splashstate.SplashNavigation
import splashstate.SplashUiState

class SplashViewModel(
    private val interactor: SplashInteractor
) : ViewModel() {

    private val _state = MutableStateFlow(SplashUiState())
    val state: MutableStateFlow<SplashUiState> = _state

    private val _nav = MutableStateFlow<SplashNavigation>(SplashNavigation.Idle)
    val navigation: MutableStateFlow<SplashNavigation> = _nav

    fun handleEvent(event: SplashEvent) {
        when (event) {
            is SplashEvent.Start -> {
                 // A saved market code is sent only when a market key is saved; otherwise the
                 // empty code is sent.
                 getMarketAppSetting(if (!SettingsHelper.getSavedMarketKey().isBlank()) SettingsHelper.getSavedMarketCode() else "")

            }

            is SplashEvent.Resume -> {
                // Operations kept from an earlier fetch send the user straight to onboarding
                // without another request.
                if (_state.value.operations?.isNotEmpty() == true) {
                   _nav.value = SplashNavigation.Onboarding
                } else {
                    getMarketAppSetting("")

                }
            }

            is SplashEvent.Continue -> {
                _state.value = _state.value.copy(isLoading = true)
                _nav.value = SplashNavigation.Home
            }
        }
    }

    /**
     * Each call launches a new collection in viewModelScope; earlier collections are not
     * cancelled, so repeated calls can race on _state and _nav.
     */
    fun getMarketAppSetting(code: String) {
        interactor.getMarketAppSettingUseCase.invoke(code)
            .onEach { result ->
                when (result) {
                    is ApiResult.Success -> {
                        _state.value = _state.value.copy(isLoading = true)
                        val data = result.data
                        // Market settings take priority over operations; a null payload also ends
                        // on Home.
                        if (data?.marketAppSettings != null) {
                            _nav.value = SplashNavigation.Home
                        } else if (data?.operations != null) {
                            _state.value = _state.value.copy(operations = data.operations)
                             _nav.value = SplashNavigation.Onboarding
                        } else {
                            _nav.value = SplashNavigation.Home
                        }
                    }

                    is ApiResult.Error -> {
                        _state.value = _state.value.copy(isLoading = true)
                        // A StateFlow collector that has not yet read ApiFailure may see only
                        // Home, because the next assignment replaces it.
                        _nav.value = SplashNavigation.ApiFailure(result.code, result.message)
                        _nav.value = SplashNavigation.Home
                    }

                    is ApiResult.Failure -> {
                        // Unlike the other results, a failure leaves isLoading unchanged.
                        _nav.value = SplashNavigation.Failure(result.throwable)
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
