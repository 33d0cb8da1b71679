/*
 * Deferred task that refreshes the UI and asks the fragment to confirm repeating the stored order.
 * It does this only if k() returns non-null and s() returns false, and otherwise does nothing.
 */
package app.order.state;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public class CancelOrderRunnable implements Runnable {
    public final RecentOrdersFragment fragment;
    public final PurchaseOrderObject order;

    @Override
    public void run() {
        RecentOrdersFragment fragment = this.fragment;
        PurchaseOrderObject order = this.order;
        // Both fields come straight from the unchecked constructor, so a null fails here when the
        // task runs.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(order, "$order");
        if (fragment.k() != null && !fragment.s()) {
            Utilities.refreshUi();
            fragment.confirmRepeatOrder(order);
        }
    }

    public CancelOrderRunnable(final RecentOrdersFragment fragment, final PurchaseOrderObject order) {
        this.fragment = fragment;
        this.order = order;
    }
}
