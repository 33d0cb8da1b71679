/*
 * Dialog button handler that removes the applied promo code through the fragment's view model and
 * then rebuilds the checkout basket.
 */
package app.checkout;

import android.content.DialogInterface;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutClearPromoListener implements DialogInterface.OnClickListener {
    public final CheckoutFragment fragment;

    public CheckoutClearPromoListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int p) {
        CheckoutFragment this$0 = this.fragment;
        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        // Throws before any work is done if the fragment field is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The order matters here: the basket is rebuilt only after the promo code has been
        // cleared.
        this$0.getViewModel().clearPromoCode();
        this$0.initializeBasket();
    }
}
