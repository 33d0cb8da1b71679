/*
 * A dialog button listener that routes the user to support through the fragment, whichever button
 * was pressed.
 */
package order.details;

import android.content.DialogInterface;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

public final class OrderDetailsDialogListener implements DialogInterface.OnClickListener {
    public final OrderDetailsFragment fragment;

    public OrderDetailsDialogListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        OrderDetailsFragment.contactSupport(this.fragment);
    }
}
