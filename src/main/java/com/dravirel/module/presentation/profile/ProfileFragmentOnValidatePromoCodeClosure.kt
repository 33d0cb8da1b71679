/*
 * Runs after a promo code validates: logs the coupon to analytics, dismisses the result dialog,
 * confirms with a snackbar, then records the redemption in session state and reconfigures feature
 * options.
 */
package com.dravirel.module.presentation.profile

import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean

internal class ProfileFragmentOnValidatePromoCodeClosure(
    private val result: PromoResultBean,
    private val fragment: ProfileFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Fall back to the promo code when the result carries no uid
        if (result.uid == null) result.uid = result.promoCode
        Segment.couponEntered(null, result.uid!!, result.promoCode!!)
        fragment.resultHandler?.dismissDialog()
        // No snackbar once the view is gone; the state updates below still run.
        if (fragment.view != null) {
            fragment.viewRouter.showSnack(
                fragment.mainActivity,
                R.string.promo_code_redeemed,
            )
        }
        fragment.sessionState.hasPromoCodeRedeemed = true
        fragment.configureFeatureOptions()
    }
}
