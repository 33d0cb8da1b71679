/*
 * A countdown timer that, on every tick, asks the view model to refetch the current order's
 * details. Each of these requests is flagged as coming from the timer.
 */
package order.details;

import android.os.CountDownTimer;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshCountDownTimer extends CountDownTimer {
    public final OrderDetailsFragment fragment;

    public RefreshCountDownTimer(OrderDetailsFragment orderDetailsFragment, long j) {
        // The total run is 216000000 ms, which is 60 hours, and j sets the tick interval. For
        // example, j = 30000 gives one fetch every 30 seconds.
        super(216000000L, j);
        this.fragment = orderDetailsFragment;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        OrderDetailsFragment fragment = this.fragment;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        OrderDetailsViewModel orderDetailsViewModel = fragment.getOrderDetailsViewModel();
        OrderDetailsDataState viewModelState = OrderDetailsFragment.getViewModelState(this.fragment);
        // Throws if the fragment's state is not yet set, so the timer must not tick before that
        // state exists.
        if (viewModelState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            viewModelState = null;
        }
        PurchaseOrderObject purchaseOrderObject = viewModelState.getOrder();
        Intrinsics.checkNotNull(purchaseOrderObject);
        String uid = purchaseOrderObject.getUid();
        // Passing true marks this fetch as timer-driven in GetOrderDetails.fromTimer.
        orderDetailsViewModel.handleEvent(new OrderDetailsAction.GetOrderDetails(uid, true));
    }
}
