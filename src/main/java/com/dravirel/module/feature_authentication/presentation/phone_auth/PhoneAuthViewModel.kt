/*
 * Runs phone-number sign-in and chooses per number between Firebase phone verification and an
 * API-backed SMS gateway. The screen sends AuthEvent values to handleEvent, which writes three
 * state flows: uiStateFlow holds the number, verification id, resend token, resend count, gateway
 * flag and collected user details; eventStateFlow carries one-shot screen events; loadingStateFlow
 * drives the loading and error overlay. Firebase replies come back through VerificationCallback,
 * which stores the verification id and resend token that the later OTP and resend steps read.
 * requestCode sets the gateway flag, and later code checks then go to the API. A number must be
 * submitted before codes are resent or checked, and ActivateUser needs the response from a
 * successful gateway check.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvarel.R
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.ui.model.ServicesModel
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import app.ui.util.DialogState
import auth.AuthInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import loading.LoadingState
import logging.AppLogger
import auth.AuthEvent
import phoneauth.PhoneAuthCompleteListener
import auth.PhoneAuthState
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import uievent.UiEvent

/**
 * The injected PhoneAuthOptions.Builder is one shared object that each Firebase request mutates,
 * so every request sets activity, callbacks and phone number again before build().
 */
class PhoneAuthViewModel(
    private val services: ServicesModel,
    private val authInteractors: AuthInteractors,
    private val authBuilder: PhoneAuthOptions.Builder,
    private val firebaseAuth: FirebaseAuth,
) : ViewModel() {
    /**
     * uiStateFlow is the same MutableStateFlow object, so uiStateFlow.value always reads the
     * latest write made through _uiState.
     */
    private val _uiState = MutableStateFlow(PhoneAuthState())
    val uiStateFlow = _uiState
    /**
     * A StateFlow keeps only its newest value and skips a value equal to the current one, so a
     * collector can miss an event that is quickly replaced.
     */
    private val _eventState = MutableStateFlow<UiEvent>(UiEvent.Idle)
    val eventStateFlow = _eventState
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Hidden)
    val loadingStateFlow = _loadingState


    /**
     * Inner class, so the Firebase callbacks write this view model's flows and read its current
     * state.
     */
    private inner class VerificationCallback : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
            AppLogger.logger.setTag("PhoneAuthViewModel")
                .debug("onCodeSent : $verificationId")
            // PhoneNumberSubmitted clears the token, so a non-null token means a code was already
            // sent for this number and this send is a resend, reported on the event flow instead
            // of the loading flow.
            if (uiStateFlow.value.forceResendingToken != null) {
                _eventState.value = UiEvent.CodeResent
                _eventState.value = UiEvent.ShowProgress(
                    ProgressBarState.Default
                )
            } else {
                _loadingState.value = LoadingState.Shown
                _loadingState.value = LoadingState.Progress(
                    ProgressBarState.Default
                )
            }
            // OtpTimerToggled passes this verificationId to getCredential, and ResendCodeRequest
            // passes this token back to Firebase.
            _uiState.value = uiStateFlow.value.copy(
                verificationId = verificationId, forceResendingToken = token
            )
        }

        // Signs in with the credential that was completed without a typed code.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(PhoneAuthCompleteListener(this@PhoneAuthViewModel))
        }

        // Reports the failure; too many requests falls back to requesting the code through the API.
        override fun onVerificationFailed(e: FirebaseException) {
            AppLogger.logger.setTag("PhoneAuthViewModel").error(e)
            when (e) {
                is FirebaseAuthInvalidCredentialsException -> {
                    _loadingState.value = LoadingState.Progress(
                        ProgressBarState.Default
                    )
                    _loadingState.value = LoadingState.Error(
                        errorDialog = DialogState.TitledDialogState(
                            R.string.error, e.localizedMessage!!
                        ), errorType = ErrorType.NETWORK
                    )
                }

                is FirebaseTooManyRequestsException -> {
                    _loadingState.value = LoadingState.Progress(
                        ProgressBarState.Default
                    )
                    // requestCode sets isSmsGateway to true, so the next OTP entry is checked
                    // through the API instead of Firebase.
                    requestCode(uiStateFlow.value.phoneNumber)
                }

                else -> {
                    _loadingState.value = LoadingState.Progress(
                        ProgressBarState.Default
                    )
                    _loadingState.value = LoadingState.Error(
                        errorDialog = DialogState.TitledDialogState(
                            R.string.oops, e.localizedMessage!!
                        ), errorType = ErrorType.NETWORK
                    )
                }
            }
            // Every branch ends here, so after any failure the loading flow is left at Hidden.
            _loadingState.value = LoadingState.Hidden
        }


    }
    private val verificationCallback = VerificationCallback()

    /**
     * Some branches dispatch a follow-up event by calling handleEvent again on the same thread.
     */
    fun handleEvent(event: AuthEvent) {
        when (event) {
            is AuthEvent.UserDetailsSubmitted -> {
                // The phone comparison ignores case. A different number, or one with no resend
                // token yet, starts a fresh send. Resubmitting the number whose code was already
                // sent goes to ResendCodeRequest, which raises the resend count.
                if (!uiStateFlow.value.phoneNumber.equals(event.phone, true) || uiStateFlow.value.forceResendingToken == null) {
                    _uiState.value = uiStateFlow.value.copy(
                        userDetails = UserDetailRequest(
                            doubleOptIn = event.doubleOptIn,
                            email = event.email,
                            fullName = event.name,
                            phoneNumber = event.phone
                        )
                    )
                    handleEvent(AuthEvent.PhoneNumberSubmitted(event.phone))
                } else {
                    _uiState.value = uiStateFlow.value.copy(
                        userDetails = UserDetailRequest(
                            doubleOptIn = event.doubleOptIn,
                            email = event.email,
                            fullName = event.name,
                            phoneNumber = event.phone
                        )
                    )
                    handleEvent(AuthEvent.ResendCodeRequest)
                }

            }

            is AuthEvent.SubmitUserDetails -> {
                // With no request there is nothing to send, so a generic error dialog is shown.
                if (event.request != null) {
                    authInteractors.updateUserDetailUseCase(event.request)
                        .onEach {
                            when (it) {
                                is ApiResult.Success -> {
                                    _eventState.value = UiEvent.UserDetailsUpdated
                                    // The screen acts on each answer before the use case's progress reset replaces it.
                                    yield()
                                }
                                is ApiResult.Loading -> _eventState.value =
                                    UiEvent.ShowProgress(it.progress)
                                is ApiResult.Error2 -> _eventState.value =
                                    UiEvent.ShowProgress(it.progress)

                                is ApiResult.Error -> _eventState.value =
                                    UiEvent.ShowError(it.dialog, it.errorType)
                            }
                        }
                        .launchIn(viewModelScope)
                } else {
                    _eventState.value = UiEvent.ShowError(
                        dialog = DialogState.IntDialogState(
                            R.string.error, R.string.something_went_wrong
                        ), errorType = ErrorType.UNKNOWN
                    )
                }
            }

            is AuthEvent.PhoneNumberSubmitted -> {
                // The gateway flag comes from remote config and falls back to false when the
                // config or any step of the path is null.
                _uiState.value = uiStateFlow.value.copy(
                    isSmsGateway = services.config?.authentication?.loginForceSmsGateway?.value ?: false,
                )
                // requestCode stores the phone number and the gateway flag itself, so this path
                // needs no state reset here.
                if (uiStateFlow.value.isSmsGateway) requestCode(event.phone)
                else {
                    // Clears the count, id and token left from any earlier number, so onCodeSent
                    // treats the next send as a first send.
                    _uiState.value = uiStateFlow.value.copy(
                        resendCount = 0,
                        phoneNumber = event.phone,
                        verificationId = "",
                        forceResendingToken = null,
                        isSmsGateway = false
                    )
                    _loadingState.value = LoadingState.Progress(ProgressBarState.Overlay)
                    // The shown activity, not the one the builder was made for (a turned screen is a new one).
                    authBuilder.setActivity(services.currentActivity)
                    authBuilder.setCallbacks(verificationCallback)
                    authBuilder.setPhoneNumber(event.phone)
                    val options = authBuilder.build()
                    PhoneAuthProvider.verifyPhoneNumber(options)
                }
            }

            is AuthEvent.ResendCodeRequest -> {
                _uiState.value = uiStateFlow.value.copy(resendCount = uiStateFlow.value.resendCount + 1)
                // The count is raised before this check, so the first resend sees a count of one
                // and still goes through Firebase.
                if (uiStateFlow.value.resendCount <= 1 && !uiStateFlow.value.isSmsGateway) {
                    val phone = uiStateFlow.value.phoneNumber
                    // Requires the token stored by onCodeSent. UserDetailsSubmitted only routes
                    // here once a token exists.
                    val token = uiStateFlow.value.forceResendingToken!!
                    _eventState.value = UiEvent.ShowProgress(ProgressBarState.Overlay)
                    authBuilder.setActivity(services.currentActivity)
                    authBuilder.setCallbacks(verificationCallback)
                    authBuilder.setPhoneNumber(phone)
                    // Passing the token makes Firebase resend a code for the running verification
                    // instead of starting a new one.
                    authBuilder.setForceResendingToken(token)
                    val options = authBuilder.build()
                    PhoneAuthProvider.verifyPhoneNumber(options)
                }
                else requestCode(uiStateFlow.value.phoneNumber)
            }

            is AuthEvent.OtpTimerToggled -> {
                // In gateway mode the typed code and the resend flag go to the API. On success,
                // the response is kept for ActivateUser.
                if (uiStateFlow.value.isSmsGateway) {
                    authInteractors.phoneVerifyCodeUseCase.verifyCode(
                        uiStateFlow.value.phoneNumber, event.code, event.resend
                    ).onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                _uiState.value = uiStateFlow.value.copy(phoneVerifyResponse = it.data)
                                _eventState.value = UiEvent.VerificationSuccess
                                yield()
                            }
                            is ApiResult.Loading -> _eventState.value = UiEvent.ShowProgress(it.progress)
                            is ApiResult.Error2 -> _eventState.value = UiEvent.ShowProgress(it.progress)
                            is ApiResult.Error -> _eventState.value =
                                UiEvent.ShowError(it.dialog, it.errorType)
                        }
                    }.launchIn(viewModelScope)
                } else {
                    _eventState.value = UiEvent.ShowProgress(ProgressBarState.Overlay)
                    // Exceptions thrown while building the credential or starting sign-in are
                    // caught below. Sign-in results arrive later through
                    // PhoneAuthCompleteListener.
                    try {
                        val credential = PhoneAuthProvider.getCredential(
                            uiStateFlow.value.verificationId, event.code
                        )
                        firebaseAuth.signInWithCredential(credential)
                            .addOnCompleteListener(PhoneAuthCompleteListener(this))
                    } catch (e: Exception) {
                        AppLogger.logger.setTag("PhoneAuthViewModel").exception(e)
                        // The error is posted, then the progress is reset, and the event flow is
                        // left at Idle.
                        _eventState.value = UiEvent.ShowError(
                            dialog = DialogState.TitledDialogState(
                                R.string.invalid_otp, "${e.localizedMessage}"
                            ), errorType = ErrorType.NETWORK
                        )
                        _eventState.value = UiEvent.ShowProgress(ProgressBarState.Default)
                        _eventState.value = UiEvent.Idle
                    }
                }
            }

            is AuthEvent.ActivateUser -> {
                // Requires phoneVerifyResponse, which is set only by a successful gateway code
                // check in OtpTimerToggled.
                authInteractors.activateAuthUseCase.activate(uiStateFlow.value.phoneVerifyResponse!!)
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                _eventState.value = UiEvent.ActivationSuccess
                                yield()
                            }
                            is ApiResult.Loading -> _eventState.value = UiEvent.ShowProgress(it.progress)
                            is ApiResult.Error2 -> _eventState.value = UiEvent.ShowProgress(it.progress)
                            is ApiResult.Error -> _eventState.value =
                                UiEvent.ShowError(it.dialog, it.errorType)
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }


    /**
     * Switches this flow into gateway mode and asks the API to send a code. Both the loading flow
     * and the event flow are updated, so screens that watch either one see progress and errors.
     */
    private fun requestCode(phone: String) {
        _uiState.value = uiStateFlow.value.copy(phoneNumber = phone, isSmsGateway = true)
        authInteractors.phoneGenerateCodeUseCase.generateCode(phone).onEach {
            when (it) {
                is ApiResult.Success -> {
                    // Shown followed at once by Hidden closes the overlay. CodeResent then tells
                    // the screen a code is on its way.
                    _loadingState.value = LoadingState.Shown
                    _loadingState.value = LoadingState.Hidden
                    _eventState.value = UiEvent.CodeResent
                    // The screen acts on each answer before the use case's progress reset replaces it.
                    yield()
                }

                is ApiResult.Loading -> {
                    _loadingState.value = LoadingState.Progress(it.progress)
                    _eventState.value = UiEvent.ShowProgress(it.progress)
                }
                is ApiResult.Error2 -> {
                    _loadingState.value = LoadingState.Progress(it.progress)
                    _eventState.value = UiEvent.ShowProgress(it.progress)
                }

                is ApiResult.Error -> {
                    _loadingState.value = LoadingState.Error(
                        errorDialog = it.dialog, errorType = it.errorType
                    )
                    _eventState.value =
                        UiEvent.ShowError(it.dialog, it.errorType)
                    // Done follows the error, so the event flow ends on Done.
                    _eventState.value = UiEvent.Done
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Resets all three flows to their first values when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        _loadingState.value = LoadingState.Hidden
        _eventState.value = UiEvent.Idle
        _uiState.value = PhoneAuthState()
    }


}
