package app.checkout;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the stored previous basket parameters so initializeBasket recalculates instead of reusing
 * them, and sets the wallet row up again for the wallet that the promo may have changed.
 */
public final class CheckoutResetRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public CheckoutResetRunnable(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CheckoutFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        this$0.getViewModel().setPreviousCalculateBasketParam(null);
        this$0.setupWalletPayment();
        this$0.initializeBasket();
    }
}
