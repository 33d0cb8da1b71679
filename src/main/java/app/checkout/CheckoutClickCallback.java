/*
 * Item click callback that ignores the clicked item and only calls handleClick on the checkout
 * fragment it holds.
 */
package app.checkout;

import app.homeblock.ItemClickListener;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

public final class CheckoutClickCallback implements ItemClickListener<Object> {
    public final CheckoutFragment fragment;

    public CheckoutClickCallback(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void click(Object obj) {
        // Every item triggers the same handling, whatever object is passed in.
        this.fragment.handleClick();
    }
}
