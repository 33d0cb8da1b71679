/*
 * Bundles four use cases, for loading order details, cancelling an order, a worker's location and
 * FreshchatOnboardingUseCase, as final public fields of one holder whose equals, hashCode and
 * toString are derived from those fields alone and in declaration order.
 */
package interactors;

import com.dravirel.module.domain.freshchat.FreshchatOnboardingUseCase;
import com.dravirel.module.domain.order.details.CancelOrderUseCase;
import com.dravirel.module.domain.order.details.GetOrderDetailsUseCase;
import com.dravirel.module.domain.order.details.WorkerLocationUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsInteractor {
    public final GetOrderDetailsUseCase getOrderDetailsUseCase;
    public final CancelOrderUseCase cancelOrderUseCase;
    public final WorkerLocationUseCase workerLocationUseCase;
    public final FreshchatOnboardingUseCase freshchatOnboardingUseCase;

    /**
     * Keeps each passed reference as is; nothing is copied or null-checked.
     */
    public OrderDetailsInteractor(GetOrderDetailsUseCase getOrderDetailsUseCase, CancelOrderUseCase cancelOrderUseCase, WorkerLocationUseCase workerLocationUseCase, FreshchatOnboardingUseCase freshchatOnboardingUseCase) {
        this.getOrderDetailsUseCase = getOrderDetailsUseCase;
        this.cancelOrderUseCase = cancelOrderUseCase;
        this.workerLocationUseCase = workerLocationUseCase;
        this.freshchatOnboardingUseCase = freshchatOnboardingUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The final class makes this instanceof test an exact type check.
        if (!(object instanceof OrderDetailsInteractor)) {
            return false;
        }
        OrderDetailsInteractor orderDetailsInteractor = (OrderDetailsInteractor) object;
        // Each comparison uses Intrinsics.areEqual, which is true for two nulls and otherwise
        // calls equals on this holder's field; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.getOrderDetailsUseCase, orderDetailsInteractor.getOrderDetailsUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelOrderUseCase, orderDetailsInteractor.cancelOrderUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workerLocationUseCase, orderDetailsInteractor.workerLocationUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.freshchatOnboardingUseCase, orderDetailsInteractor.freshchatOnboardingUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.getOrderDetailsUseCase.hashCode();
        int n11 = this.cancelOrderUseCase.hashCode();
        int n12 = this.workerLocationUseCase.hashCode();
        // Hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810; changing the field order changes
        // the result, and a null field makes hashCode throw.
        return ((n10 * 31 + n11) * 31 + n12) * 31 + this.freshchatOnboardingUseCase.hashCode();
    }

    @Override
    public final String toString() {
        // Output lists the fields in declaration order, using each use case's own toString.
        return "OrderDetailsInteractor(getOrderDetailsUseCase=" + this.getOrderDetailsUseCase + ", cancelOrderUseCase=" + this.cancelOrderUseCase + ", workerLocationUseCase=" + this.workerLocationUseCase + ", freshchatOnboardingUseCase=" + this.freshchatOnboardingUseCase + ")";
    }
}
