/*
 * A suspend callback that handles each OrderDetailsState by calling back into the fragment it
 * holds. Content runs a fixed sequence of redraws. Initial chooses between a first bind and a
 * refresh. Refreshing sends analytics events and then reloads the order. Loading and ErrorState
 * are passed to the fragment's progress and error views, and Hidden does nothing.
 */
package com.dravirel.module.presentation.order.details

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.EventManager
import order.details.OrderDetailsState

internal class OrderDetailsFragmentObserveViewModelClosure(
    private val fragment: OrderDetailsFragment
) : suspend (OrderDetailsState) -> Unit {
    override suspend fun invoke(state: OrderDetailsState) {
        when (state) {
            is OrderDetailsState.Content -> {
                // These four calls run in this order on every Content state, starting the driver
                // location timer before the status, basket and driver icon are drawn.
                fragment.startDriverLocationTimer()
                fragment.bindOrderStatus()
                fragment.buildBasketItems()
                fragment.updateDriverIcon()
            }

            is OrderDetailsState.Initial -> {
                val viewModelState = fragment.viewModelState
                // The full bind runs only while viewModelState is not initialized, and a refresh
                // runs on every later Initial state.
                if (!viewModelState.isInitialized) {
                    fragment.bindOrderDetails()
                } else {
                    fragment.refreshOrderViews()
                }
            }

            is OrderDetailsState.Refreshing -> {
                val service = fragment.serviceObject
                val viewModelState = fragment.viewModelState
                // orderUid and order must both be non-null here. A null throws before the coupon
                // event and the reload, so neither of them happens.
                Segment.orderCanceled(viewModelState.orderUid!!, service)
                // A coupon-removed event is sent only when the order has a promo code uid and a
                // discount value exists. The order's promoCode must also be non-null, or this
                // throws.
                if (viewModelState.order!!.promoCodeUid != null && viewModelState.discountValue != null) {
                    val promoCode = if (viewModelState.order!!.promoCodeUid == null) {
                        viewModelState.order!!.promoCode
                    } else {
                        viewModelState.order!!.promoCodeUid
                    }
                    Segment.couponRemoved(
                        viewModelState.order!!.uid,
                        promoCode!!,
                        viewModelState.order!!.promoCode!!,
                        viewModelState.discountValue!!
                    )
                }
                // The reload comes after both analytics calls, so it uses the same order uid that
                // was just reported. Active orders are refreshed only after the reload call
                // returns.
                fragment.loadOrder(viewModelState.order!!.uid)
                EventManager.getInstance().refreshActiveOrders()
            }

            is OrderDetailsState.Finished -> {
                fragment.updateMapMarkers()
            }

            is OrderDetailsState.Loading -> {
                fragment.showProgressBar(state.progressBarState)
            }

            is OrderDetailsState.ErrorState -> {
                fragment.showError(state.uiComponent, state.errorType)
            }

            is OrderDetailsState.Hidden -> {
            }
        }
    }
}
