package com.dravirel.module.feature_authentication.presentation.login

import com.dravirel.module.core.domain.ApiResult
import kotlinx.coroutines.yield
import states.LoginState

// Maps each verification result onto the view model's login state.
internal class LoginViewModelVerifyUsersClosure(
    private val loginViewModel: LoginViewModel
) : suspend (ApiResult<*>) -> Unit {

    /**
     * A state flow keeps only its last state: after Success the closure yields, so the login screen acts on it before
     * the use case's progress reset (an Error2) replaces it.
     */
    override suspend fun invoke(result: ApiResult<*>) {
        when(result){
            is ApiResult.Success -> {
                loginViewModel.mutableLoginState.value = LoginState.Success
                yield()
            }

            is ApiResult.Error2 -> {
                loginViewModel.mutableLoginState.value = LoginState.Failure(result.baseResponse)
            }

            is ApiResult.Error -> {
                loginViewModel.mutableLoginState.value = LoginState.Error(result.errorMessage, result.content)
            }
            else -> {}
        }
    }
}
