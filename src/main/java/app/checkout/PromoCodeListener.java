/*
 * Receives a promo code from the promo code popup and hands it to the checkout fragment's
 * applyPromo.
 */
package app.checkout;

import app.dialog.PromoCodePopup;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeListener implements PromoCodePopup.PromoCodeCallback {
    public final CheckoutFragment fragment;

    public PromoCodeListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPromoCodeApplied(String promoCode) {
        // A null promo code throws here, before the fragment is used.
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        CheckoutFragment this$0 = this.fragment;
        CheckoutFragment.Companion companion = CheckoutFragment.Companion;

        this$0.applyPromo(promoCode);
    }
}
