/*
 * Drives a banner screen by turning BannerAction intents into use case calls on the interactor and
 * collecting each returned flow in viewModelScope. Progress and outcome go out through status,
 * while loaded data is written in place into the one BannerDataState held by uiState, so the
 * screen reads that data again whenever status changes. Initial only acts after GetBannerDetails
 * has stored a banner with items, because it copies those items into the shared ServicesModel and
 * then loads products using the stored page index and limit. Promo validation also sets or clears
 * promo state on ServicesModel.
 */
package com.dravirel.module.presentation.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState
import banner.BannerAction
import banner.BannerDataState
import banner.BannerUiState
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import interactors.BannerInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield

/**
 * Both dependencies are injected: the interactor supplies one flow-returning use case per action,
 * and ServicesModel is state shared beyond this screen.
 */
class BannerViewModel(
    private val bannerInteractor: BannerInteractor,
    private val servicesModel: ServicesModel
) : ViewModel() {

    /**
     * The value is never replaced; handlers mutate its fields, so uiState emits only its initial
     * object.
     */
    private val mutableUiState: MutableStateFlow<BannerDataState> =
        MutableStateFlow(BannerDataState())
    val uiState: StateFlow<BannerDataState> = mutableUiState

    /**
     * Starts as Dismissed, so a collector sees a defined status before any intent arrives.
     */
    private val mutableStatus: MutableStateFlow<BannerUiState> =
        MutableStateFlow(BannerUiState.Dismissed.INSTANCE)
    val status: StateFlow<BannerUiState> = mutableStatus

    /**
     * Each call starts a new collection in viewModelScope and leaves earlier ones running, so
     * repeated intents can update status concurrently.
     */
    fun handleIntent(intent: BannerAction) {
        when (intent) {
            is BannerAction.ValidatePromoCode -> {
                // Each emission maps to at most one status value: Loading, Dismissed, Content, or Error.
                bannerInteractor.validatePromoCodeUseCase.invoke(intent.promoCode)
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                // Fall back to the promo code when no uid is present
                                if (it.data?.uid == null) it.data?.uid = it.data?.promoCode
                                // Setting this field emits nothing on uiState; the Content status
                                // set below is the screen's signal to read it.
                                uiState.value.promoResultBean = it.data
                                Segment.couponEntered(
                                    null,
                                    it.data?.uid!!,
                                    it.data!!.promoCode!!
                                )
                                // Marks the code as redeemed on the shared model, which outlives
                                // this view model's flows.
                                servicesModel.hasPromoCodeRedeemed = true
                                mutableStatus.value = BannerUiState.Content.INSTANCE
                            }

                            is ApiResult.Error -> {
                                // A failed validation clears the promo code on the shared model
                                // before the denial is reported.
                                servicesModel.clearPromoCode()
                                // The denial event is sent only when the error carries a uid; a
                                // missing promoCode or description is sent as an empty string.
                                if (it.data?.uid != null) Segment.couponDenied(
                                    "",
                                    it.data!!.uid!!,
                                    it.data!!.promoCode.orEmpty(),
                                    it.data!!.description.orEmpty()
                                )
                                // Error passes the use case's uiComponent and type through
                                // unchanged for the screen to render.
                                mutableStatus.value = BannerUiState.Error(it.uiComponent, it.type)
                            }

                            is ApiResult.Loading -> {
                                mutableStatus.value = BannerUiState.Loading(it.progressBarState)
                            }
                            // The use case's opening progress moves the status on, so that each tap's
                            // Content or Error reaches the page even when the last one was equal.
                            is ApiResult.Error2 -> if (it.progressBarState == ProgressBarState.Loading) mutableStatus.value = BannerUiState.Dismissed.INSTANCE
                            else -> {}
                        }
                    }.launchIn(viewModelScope)
            }

            is BannerAction.GetBannerDetails -> {
                bannerInteractor.getBannerDetailsUseCase.invoke(intent.bannerId)
                    .onEach {
                        when (it) {
                            is ApiResult.Success -> {
                                it.data?.let { banner ->
                                    Segment.bannerViewed(banner)
                                }
                                // Stored before the status changes, so Initial, triggered after
                                // Empty, finds bannerDto filled in.
                                uiState.value.bannerDto = it.data

                                // Empty rather than Content marks a successful details load.
                                mutableStatus.value = BannerUiState.Empty.INSTANCE
                            }

                            is ApiResult.Error -> {
                                mutableStatus.value = BannerUiState.Error(it.uiComponent, it.type)
                            }

                            is ApiResult.Loading -> {
                                mutableStatus.value = BannerUiState.Loading(it.progressBarState)
                            }
                            else -> {}
                        }
                    }.launchIn(viewModelScope)
            }

            is BannerAction.Initial -> {
                // When bannerDto or its items are null, Initial does nothing, so no status change
                // and no product request happen.
                uiState.value.bannerDto?.items?.let {
                    // Clearing before addAll replaces the shared list, so a second Initial leaves
                    // one copy of the items and not two.
                    servicesModel.bannerItems.clear()
                    servicesModel.bannerItems.addAll(it)
                    // Page index and limit are read once, when the flow is created; changes made
                    // later do not affect this request.
                    bannerInteractor.bannerProductsUseCase.invoke(
                        uiState.value.pageIndex,
                        uiState.value.pageLimit
                    )
                        .onEach {
                            when (it) {
                                is ApiResult.Success -> {
                                    // The result is copied into a mutable list; a null payload
                                    // stores null.
                                    uiState.value.listMenuItemObject = it.data?.toMutableList()
                                    mutableStatus.value = BannerUiState.Hidden.INSTANCE
                                    // The screen acts on each answer before the use case's progress reset replaces it.
                                    yield()
                                }

                                is ApiResult.Error -> {
                                    mutableStatus.value = BannerUiState.Error(it.uiComponent, it.type)
                                }

                                is ApiResult.Loading -> {
                                    mutableStatus.value = BannerUiState.Loading(it.progressBarState)
                                }
                                else -> {}
                            }
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

}
