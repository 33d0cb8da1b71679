/*
 * Forwards a compound button's checked-state change, together with the fragment this listener was
 * built for, to the static CheckoutFragment.onOrderTypeChanged.
 */
package app.checkout;

import android.widget.CompoundButton;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

public final class CheckoutCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckoutFragment fragment;

    public CheckoutCheckedListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The CompoundButton argument is not passed on; only the new checked state is.
        CheckoutFragment.onOrderTypeChanged(this.fragment, isChecked);
    }
}
