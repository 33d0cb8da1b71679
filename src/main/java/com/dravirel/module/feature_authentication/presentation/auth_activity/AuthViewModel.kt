/*
 * Turns authentication events into use-case calls and reflects each call's progress in one shared
 * screen state. handleEvent starts a flow for the event and collects it in viewModelScope, and
 * every ApiResult it emits becomes an AuthState written to uiState, which the activity reads
 * through state or authStateFlow. Each call to handleEvent launches a new collection and keeps no
 * handle to it, so flows from earlier events keep running and can still write to the same state.
 */
package com.dravirel.module.feature_authentication.presentation.auth_activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.domain.business.GetBusinessUseCase
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.dravirel.module.feature_authentication.domain.model.response.toPhoneVerifyResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import auth.AuthInteractors
import app.auth.AuthEvent
import app.auth.AuthState
import com.dravirel.module.core.domain.ApiResult

class AuthViewModel(
    val credibilityUseCase: CheckCredibilityUseCase,
    val businessUseCase: GetBusinessUseCase,
    val authInteractors: AuthInteractors
) : ViewModel() {
    /**
     * Begins as Dismissed, so a reader sees that before any event has produced a result.
     */
    private val uiState: MutableStateFlow<AuthState> = MutableStateFlow(AuthState.Dismissed.INSTANCE)

    /**
     * Read-only view of uiState; authStateFlow below is the same object, so both always show the
     * same value.
     */
    val state: StateFlow<AuthState> = uiState

    /** The state as the activity reads it. */
    val authStateFlow: StateFlow<AuthState> = uiState

    /**
     * Returns once the collection is launched; results arrive later through uiState, not through a
     * return value.
     */
    fun handleEvent(event: AuthEvent) {
        when (event) {

            is AuthEvent.CheckCredibility -> {
                // Read when the event arrives and carried into CredibilitySuccess, so the reader
                // knows which flow (sign-up or not) the answer belongs to.
                val isSignUp = event.isSignUp
                credibilityUseCase().onEach { apiResult ->
                    when (apiResult) {
                        is ApiResult.Success -> {
                            uiState.value =
                                AuthState.CredibilitySuccess(
                                    apiResult.data!!,
                                    isSignUp
                                )
                            // The activity acts on the answer before the progress bar's reset.
                            yield()
                        }

                        is ApiResult.Error -> {
                            // The UI component and error type go to the state as they came, so the
                            // reader decides how to show the error.
                            uiState.value =
                                AuthState.Error(apiResult.uiComponent, apiResult.errorType)

                        }

                        is ApiResult.Loading -> {
                            uiState.value = AuthState.Loading(apiResult.progressBarState)
                        }
                        is ApiResult.Error2 -> {
                            // Error2 writes a Loading state with its progress-bar state, the same
                            // as Loading, so no Error state is written for it.
                            uiState.value = AuthState.Loading(apiResult.progressBarState)
                        }
                    }
                }.launchIn(viewModelScope)

            }


            is AuthEvent.VerifyUser -> {
                // The event's user is turned into a phone-verify response before activation; on
                // success only Finished is written and no data from the result is kept.
                authInteractors.activateAuthUseCase.activate(event.user.toPhoneVerifyResponse())
                    .onEach { apiResult ->
                        when (apiResult) {
                            is ApiResult.Success -> {
                                uiState.value = AuthState.Finished.INSTANCE
                                // The activity acts on Finished before the progress bar's reset.
                                yield()
                            }
                            is ApiResult.Loading -> {
                                uiState.value = AuthState.Loading(apiResult.progressBarState)
                            }
                            is ApiResult.Error2 -> {
                                uiState.value = AuthState.Loading(apiResult.progressBarState)
                            }
                            is ApiResult.Error -> {
                                uiState.value =
                                    AuthState.Error(apiResult.uiComponent, apiResult.errorType)

                            }
                        }
                    }.launchIn(viewModelScope)
            }

            is AuthEvent.CallBusiness -> {
                businessUseCase.invoke(event.userId).onEach { apiResult ->
                    when (apiResult) {
                        is ApiResult.Success -> {
                            val businessInformation = apiResult.data!!
                            // A business counts as found only when both businessId and
                            // businessName are non-null and non-empty; for example an id of "b1"
                            // with an empty name gives Idle, not BusinessInfoSuccess.
                            when {
                                businessInformation.businessId.isNullOrEmpty() || businessInformation.businessName.isNullOrEmpty() -> {
                                    uiState.value = AuthState.Idle.INSTANCE
                                    yield()
                                }
                                else -> {
                                    uiState.value = AuthState.BusinessInfoSuccess(businessInformation)
                                    yield()
                                }
                            }
                        }
                        is ApiResult.Loading -> {
                            uiState.value = AuthState.Loading(apiResult.progressBarState)
                        }
                        is ApiResult.Error2 -> {
                            uiState.value = AuthState.Loading(apiResult.progressBarState)
                        }
                        is ApiResult.Error -> {
                            uiState.value =
                                AuthState.Error(apiResult.uiComponent, apiResult.errorType)

                        }
                    }
                }.launchIn(viewModelScope)

            }
        }
    }
}
