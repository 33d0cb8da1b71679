/*
 * Runs one step of placing an order. With a payment option it places the order at once, using the
 * view model's selected option and the fragment's selected tip. Without one it shows a
 * confirmation built from the place_order string and hands over a closure holding the fragment and
 * order id as the confirm action.
 */
package com.dravirel.module.presentation.checkout;

import com.ixvarel.R;
import com.dravirel.module.pojos.PaymentOption;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceOrderRunnable implements Runnable {

    public final boolean hasPaymentOption;

    public final CheckoutFragment fragment;

    public final String orderId;

    @Override
    public final void run() {
        boolean hasPaymentOption = this.hasPaymentOption;
        CheckoutFragment fragment = this.fragment;
        String orderId = this.orderId;
        // The branch is fixed by the flag given at construction, not by the view model's state
        // when run() executes.
        if (hasPaymentOption) {
            CheckoutFragment.Companion companion = CheckoutFragment.Companion;
            PaymentOption paymentMethod = fragment.getCheckoutViewModel().getPaymentOption();
            // Throws NullPointerException if the view model holds no payment option while the flag
            // is true.
            Intrinsics.checkNotNull(paymentMethod);
            fragment.placeOrder(paymentMethod, CheckoutFragment.getSelectedTip(fragment), orderId);
        } else {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            String message = fragment.requireActivity().getString(R.string.place_order);
            CheckoutFragmentCheckDailyOrdersLimitClosure1x1x1x1 onConfirm = new CheckoutFragmentCheckDailyOrdersLimitClosure1x1x1x1(fragment, orderId);
            CheckoutFragment.Companion companion2 = CheckoutFragment.Companion;
            fragment.confirmPlaceOrder(message, onConfirm);
        }
    }

    public PlaceOrderRunnable(boolean hasPaymentOption, CheckoutFragment checkoutFragment, String orderId) {
        this.hasPaymentOption = hasPaymentOption;
        this.fragment = checkoutFragment;
        this.orderId = orderId;
    }
}
