/*
 * Runnable that rebuilds the checkout basket by calling initializeBasket on the fragment it holds,
 * so the rebuild can be handed to anything that runs a Runnable later.
 */
package app.checkout;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutRefreshRunnable implements Runnable {
    public final CheckoutFragment fragment;

    public CheckoutRefreshRunnable(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CheckoutFragment this$0 = this.fragment;
        // Throws if the fragment field is null, before the basket is touched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        this$0.initializeBasket();
    }
}
