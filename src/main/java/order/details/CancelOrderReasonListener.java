/*
 * Receives the reason typed into the cancel-order dialog, closes the dialog, and sends a
 * CancelOrder action to the fragment's view model. The action carries the uid of the order held in
 * the fragment's current state, together with that reason.
 */
package order.details;

import app.dialog.CancelOrderDialog;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CancelOrderReasonListener implements CancelOrderDialog.ReasonListener {
    public final CancelOrderDialog dialog;
    public final OrderDetailsFragment fragment;

    public CancelOrderReasonListener(CancelOrderDialog cancelOrderDialog, OrderDetailsFragment orderDetailsFragment) {
        this.dialog = cancelOrderDialog;
        this.fragment = orderDetailsFragment;
    }

    @Override
    public void onReasonEntered(String str) {
        // The dialog is dismissed before any state check, so it closes even if a later check
        // throws.
        this.dialog.dismissDialog();
        OrderDetailsFragment fragment = this.fragment;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        OrderDetailsViewModel orderDetailsViewModel = fragment.getOrderDetailsViewModel();
        OrderDetailsDataState viewModelState = OrderDetailsFragment.getViewModelState(this.fragment);
        // An unset view-model state raises Kotlin's uninitialized-property exception here, so the
        // null assignment after it is never reached.
        if (viewModelState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            viewModelState = null;
        }
        PurchaseOrderObject purchaseOrderObject = viewModelState.getOrder();
        // A missing order throws here, before a uid can be read.
        Intrinsics.checkNotNull(purchaseOrderObject);
        String uid = purchaseOrderObject.getUid();
        // A null reason throws here, before the CancelOrder constructor is reached; an empty
        // reason still passes.
        Intrinsics.checkNotNull(str);
        orderDetailsViewModel.handleEvent(new OrderDetailsAction.CancelOrder(uid, str));
    }
}
