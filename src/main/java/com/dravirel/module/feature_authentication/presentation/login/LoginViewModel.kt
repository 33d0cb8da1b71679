package com.dravirel.module.feature_authentication.presentation.login

import androidx.lifecycle.ViewModel
import interactors.AuthInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import states.LoginState

/**
 * Holds the login state as a state flow that starts Idle, so observers always have a current
 * value.
 */
class LoginViewModel(val authInteractors: AuthInteractors): ViewModel() {

    val mutableLoginState = MutableStateFlow<LoginState>(LoginState.Idle)
    /**
     * Same instance as the mutable flow, so collectors of this property see every update.
     */
    val loginState = mutableLoginState

}
