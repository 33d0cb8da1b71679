/*
 * Handles the result of a permanent promo lookup: a usable result is applied through ViewRouter,
 * and otherwise a promo code that was never redeemed is cleared. The Throwable is ignored, and
 * both paths end by calling onResult on the activity's UI thread.
 */
package com.dravirel.module.api

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities

class ApiCheckPermanentPromoClosure(private val context: FragmentActivity, private val api: Api, private val onResult: () -> Unit) : (PromoResultBean?, Throwable?) -> Unit {
    override fun invoke(result: PromoResultBean?, error: Throwable?) {

        // The match is case-sensitive, so only a message of exactly "invalid" rejects a non-null
        // result.
        if (result != null && !result.message.equals("invalid", false)) {
            ViewRouter.instance.applyPromo(context, result) {
                context.runOnUiThread {
                    Utilities.x()

                    onResult()
                }
            }
        } else {
            //clear promocode if the user didn't redeem one before
            if (!api.model.hasPromoCodeRedeemed)
                api.model.clearPromoCode()

            context.runOnUiThread {
                Utilities.x()
                onResult()
            }
        }

    }
}
