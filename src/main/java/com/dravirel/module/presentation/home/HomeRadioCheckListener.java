/*
 * Handles a change of radio selection on the home screen. It switches the services model between
 * delivery and the other mode, then asks the fragment to confirm clearing the cart, passing two
 * callbacks.
 */
package com.dravirel.module.presentation.home;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final HomeFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        HomeFragment fragment = this.fragment;
        int i = HomeFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing happens unless the fragment's shouldRefresh flag is set.
        if (fragment.shouldRefresh) {
            fragment.getServicesModel().setServicesInitialized(false);
            // Delivery means the first child of the group; checking the button at index 1 gives
            // false.
            boolean delivery = group.indexOfChild((RadioButton) group.findViewById(checkedId)) == 0;
            // Reselecting the mode already held stops here, although services are still marked
            // uninitialized.
            if (delivery != fragment.getServicesModel().isDelivery()) {
                fragment.getServicesModel().setDelivery(delivery);
                fragment.confirmClearCart(new HomeFragmentOnViewCreatedClosure9x1(fragment), new HomeFragmentOnViewCreatedClosure9x2(fragment));
            }
        }
    }

    public HomeRadioCheckListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
