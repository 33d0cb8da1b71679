/*
 * Starts activation for a verified user and lets a closure turn each emitted result into a login
 * state held in one state flow.
 */
package com.dravirel.module.feature_authentication.presentation.login

import androidx.lifecycle.ViewModel
import auth.AuthInteractors
import androidx.lifecycle.viewModelScope
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import states.LoginState

class LoginViewModel(val authInteractors: AuthInteractors): ViewModel() {

    /**
     * Holds Idle until the first result arrives.
     */
    val mutableLoginState = MutableStateFlow<LoginState>(LoginState.Idle)
    val loginState = mutableLoginState

    /** Activates the signed-in user with the backend; each result moves the login state. */
    fun verifyUsers(user: PhoneVerifyResponse) {
        // Collection runs in viewModelScope, so it stops when the view model is cleared, and each
        // call starts another collection.
        authInteractors.activateAuthUseCase.activate(user).onEach(LoginViewModelVerifyUsersClosure(this)).launchIn(viewModelScope)
    }

}
