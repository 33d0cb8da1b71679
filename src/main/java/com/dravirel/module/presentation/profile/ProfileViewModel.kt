/*
 * Turns profile and promo code events into PromoState values on uiState, which starts as
 * Dismissed. Each event collects a flow from ProfileInteractors in viewModelScope and maps
 * ApiResult variants to states; variants without a branch are ignored. Validation errors also
 * clear the services model's promo code and report the denied coupon to analytics.
 */
package com.dravirel.module.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProfileInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import com.dravirel.module.core.domain.ApiResult
import app.profile.ui.PromoCodeEvent
import app.profile.ui.PromoState

class ProfileViewModel(
    val profileInteractors: ProfileInteractors,
    val servicesModel: ServicesModel,
) : ViewModel() {

    /**
     * The cast widens the flow's type to PromoState so that other states can be assigned later.
     */
    private val _uiState = MutableStateFlow(PromoState.Dismissed.INSTANCE as PromoState)
    val uiState = _uiState

    /**
     * Each collection launched here runs until viewModelScope is cancelled; the Job is not kept,
     * so several calls can collect at once and the latest write to _uiState wins.
     */
    fun handleEvent(promoEvent: PromoCodeEvent) {
        when (promoEvent) {
            is PromoCodeEvent.Idle -> {
                // The profile data itself is dropped; only success or failure reaches the UI
                // state.
                profileInteractors.getProfileUseCase().onEach {
                    when (it) {
                        is ApiResult.Success -> {
                            _uiState.value = PromoState.Idle.INSTANCE
                        }

                        is ApiResult.Error -> {
                            _uiState.value = PromoState.Failed(it.validation, it.exception)
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            is PromoCodeEvent.ValidatePromoCode -> {
                profileInteractors.validatePromoCodeUseCase(promoEvent.promoCode).onEach {
                    when (it) {
                        is ApiResult.Success -> {
                            // A Success with null data leaves the state unchanged.
                            it.data?.let { promoResultBean ->
                                _uiState.value = PromoState.Validated(promoResultBean)
                                // The collector sees Validated before the progress bar's reset.
                                yield()
                            }
                        }

                        is ApiResult.Error2 -> {
                            // Error2 carries progress bar state and is shown as Loading, not as a
                            // failure.
                            _uiState.value = PromoState.Loading(it.progressBarState)
                        }

                        is ApiResult.Error -> {
                            // Runs on every Error, whether or not data is present.
                            servicesModel.clearPromoCode()
                            val promoResultBean = it.data
                            // Only uid is checked; a missing promoCode or description is
                            // sent as an empty string.
                            if (promoResultBean?.uid != null) {
                                Segment.couponDenied(
                                    "",
                                    promoResultBean.uid!!,
                                    promoResultBean.promoCode.orEmpty(),
                                    promoResultBean.description.orEmpty()
                                )
                            }
                            // Failed is set even when no analytics event was sent.
                            _uiState.value = PromoState.Failed(it.validation, it.exception)
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
