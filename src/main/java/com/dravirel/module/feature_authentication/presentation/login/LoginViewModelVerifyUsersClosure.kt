package com.dravirel.module.feature_authentication.presentation.login

import com.dravirel.module.core.domain.ApiResult
import states.LoginState

// Maps each verification result onto the view model's login state.
internal class LoginViewModelVerifyUsersClosure(
    private val loginViewModel: LoginViewModel
) : suspend (ApiResult<*>) -> Unit {

    /**
     * Only the last assigned state is kept; a quick later result replaces an earlier one.
     */
    override suspend fun invoke(result: ApiResult<*>) {
        when(result){
            is ApiResult.Success -> {
                loginViewModel.mutableLoginState.value = LoginState.Success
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
