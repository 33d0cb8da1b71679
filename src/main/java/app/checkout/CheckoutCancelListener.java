/*
 * Dialog button listener that only cancels the dialog it was clicked in. Because it keeps no
 * state, one shared INSTANCE can serve any number of dialogs.
 */
package app.checkout;

import android.content.DialogInterface;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

public final class CheckoutCancelListener implements DialogInterface.OnClickListener {
    public static final CheckoutCancelListener INSTANCE = new CheckoutCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int p) {
        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        dialogInterface.cancel();
    }
}
