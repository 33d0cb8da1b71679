/*
 * Runs the splash screen's startup by loading market app settings through the interactor and
 * turning each result into a navigation target. Screen events enter through handleEvent, where
 * ContentState is mapped to a SplashEvent; Start and Resume call getMarketAppSetting.
 * getMarketAppSetting collects the use case flow in viewModelScope and writes _state, _nav and
 * _progress. navigationAlias merges _progress and _nav into the ViewState values the screen
 * renders. Each getMarketAppSetting call launches its own collection, and nothing here cancels an
 * earlier one.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import androidx.activity.SettingsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import interactors.SplashInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import com.dravirel.module.core.domain.ProgressBarState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.utils.Utilities
import splash.ContentState
import splash.ViewState
import splashstate.SplashEvent
import splashstate.SplashNavigation
import splashstate.SplashUiState

class SplashViewModel(
    private val interactor: SplashInteractor
) : ViewModel() {

    /**
     * Holds the loading flag and the operations list from the last response; Resume reads
     * operations to choose between Onboarding and a fresh request.
     */
    private val _state = MutableStateFlow(SplashUiState())
    /**
     * Same instance as _state and uiState, so a value written through any of the three is seen by
     * all.
     */
    val state: MutableStateFlow<SplashUiState> = _state

    /**
     * Starts as Idle, which navigationAlias maps to DoneViewState until a result arrives.
     */
    private val _nav = MutableStateFlow<SplashNavigation>(SplashNavigation.Idle)
    val navigation: MutableStateFlow<SplashNavigation> = _nav

    /** The state as the splash screen and its layout read it. */
    @JvmField
    val uiState: MutableStateFlow<SplashUiState> = _state

    /**
     * Only Loading and Error2 results write here, so progress starts at ProgressBarState.Default
     * until the use case emits one of them.
     */
    private val _progress = MutableStateFlow<ProgressBarState>(ProgressBarState.Default)

    /**
     * The navigation as the splash screen's view states. A signed-in user goes on to the
     * credibility check (and from there to home) instead of the login and browse buttons.
     */
    val navigationAlias: Flow<ViewState> = merge(_progress.map { ViewState.LoadingViewState(it) }, _nav.map { nav ->
        when (nav) {
            is SplashNavigation.Home -> if (Utilities.isLoggedIn()) {
                // The map lambda runs once per Home emission for each collector of
                // navigationAlias, so checkCredibility is called that many times while the user is
                // logged in.
                EventManager.getInstance().checkCredibility(false)
                ViewState.DoneViewState.INSTANCE
            } else ViewState.ContentViewState.INSTANCE
            is SplashNavigation.Onboarding -> ViewState.HiddenViewState.INSTANCE
            is SplashNavigation.ApiFailure -> if (nav.message != null && nav.code != null) {
                // Both fields are non-null here after the check; if either one is null, the
                // failure is shown as DoneViewState instead.
                ViewState.ErrorViewState(nav.message, nav.code)
            } else ViewState.DoneViewState.INSTANCE
            is SplashNavigation.Idle -> ViewState.DoneViewState.INSTANCE
        }
    })

    /** After the update and root checks: IdleState loads the chosen market, ReadyState goes on. */
    fun handleEvent(event: ContentState) {
        // Any other ContentState is ignored and leaves state and navigation unchanged.
        when (event) {
            is ContentState.IdleState -> handleEvent(SplashEvent.Start)
            is ContentState.ReadyState -> handleEvent(SplashEvent.Continue)
            else -> {}
        }
    }

    fun handleEvent(event: SplashEvent) {
        when (event) {
            is SplashEvent.Start -> {
                 // With a non-blank saved market key the saved market code is requested; with a
                 // blank key the request is made with "".
                 getMarketAppSetting(if (!SettingsHelper.getSavedMarketKey().isBlank()) SettingsHelper.getSavedMarketCode() else "")

            }

            is SplashEvent.Resume -> {
                // Operations are stored only by a success without marketAppSettings; if they are
                // non-empty, Resume goes to Onboarding without a request, and if they are null or
                // empty it reloads with "".
                if (_state.value.operations?.isNotEmpty() == true) {
                   _nav.value = SplashNavigation.Onboarding
                } else {
                    getMarketAppSetting("")

                }
            }

            is SplashEvent.Continue -> {
                // isLoading is set before Home is emitted, so observers of state see loading when
                // the navigation changes.
                _state.value = _state.value.copy(isLoading = true)
                _nav.value = SplashNavigation.Home
            }
        }
    }

    /**
     * Success checks marketAppSettings before operations, so a response carrying both goes to
     * Home.
     */
    fun getMarketAppSetting(code: String) {
        interactor.getMarketAppSettingUseCase.invoke(code)
            .onEach { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Success, like Error, sets isLoading to true; only Continue also does
                        // this outside the request.
                        _state.value = _state.value.copy(isLoading = true)
                        val data = result.data
                        // For example, data with operations but no marketAppSettings leads to
                        // Onboarding, and null data leads to Home.
                        if (data?.marketAppSettings != null) {
                            _nav.value = SplashNavigation.Home
                        } else if (data?.operations != null) {
                            // Operations are stored before navigating, so a later Resume can go to
                            // Onboarding without another request.
                            _state.value = _state.value.copy(operations = data.operations)
                             _nav.value = SplashNavigation.Onboarding
                        } else {
                            _nav.value = SplashNavigation.Home
                        }
                    }

                    is ApiResult.Error -> {
                        _state.value = _state.value.copy(isLoading = true)
                        // The screen acts on the failure before Home replaces it.
                        _nav.value = SplashNavigation.ApiFailure(result.code, result.message)
                        // yield suspends this collector so that other coroutines can run between
                        // the ApiFailure and Home assignments.
                        yield()
                        _nav.value = SplashNavigation.Home
                    }

                    is ApiResult.Error2 -> {
                        // Progress changes leave isLoading unchanged.
                        _progress.value = result.progressBarState
                    }

                    is ApiResult.Loading -> _progress.value = result.progressBarState
                }
            }
            .launchIn(viewModelScope)
    }
}
