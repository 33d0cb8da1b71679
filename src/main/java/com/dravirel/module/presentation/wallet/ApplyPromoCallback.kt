/*
 * Finishes a redeemed promo code: it fills in the identifier, reports the coupon, confirms with a
 * snackbar, flags the session and pushes the wallet amount into the shared balance.
 */
package com.dravirel.module.presentation.wallet

import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import kotlin.jvm.internal.Lambda

internal class ApplyPromoCallback(val result: PromoResultBean, private val fragment: WalletFragment) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		// The promo code stands in as the identifier, so the analytics call gets a value.
		// promoCode must still be non-null or the !! below throws.
		if (result.uid == null) result.uid = result.promoCode
		Segment.couponEntered(null, result.uid!!, result.promoCode!!)
		// Without a view there is no snackbar, but the session and balance updates below still
		// run.
		if (fragment.view != null) {
			fragment.viewRouter.showSnack(fragment.mainActivity, R.string.promo_code_redeemed)
		}
		fragment.sessionState.setHasPromoCodeRedeemed(true)
		// The wallet the credibility check brought back: the screens showing the balance redraw it.
		fragment.sharedViewModel.balance.value = fragment.sessionState.amountInWallet
		fragment.binding.executePendingBindings()
	}
}
