/*
 * Wraps the single order-history use case in a holder whose equality, hash and text form all come
 * from that one final field.
 */
package interactors;

import com.dravirel.module.domain.order.history.GetOrderHistoryUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryInteractor {
    public final GetOrderHistoryUseCase getOrderHistoryUseCase;

    public OrderHistoryInteractor(GetOrderHistoryUseCase getOrderHistoryUseCase) {
        this.getOrderHistoryUseCase = getOrderHistoryUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderHistoryInteractor)) {
            return false;
        }
        OrderHistoryInteractor orderHistoryInteractor = (OrderHistoryInteractor) object;
        // Two holders are equal when both fields are null or the field's equals says so, via
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.getOrderHistoryUseCase, orderHistoryInteractor.getOrderHistoryUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With one field no 31 multiplier is needed, so the hash equals the use case's own and
        // requires it non-null.
        return this.getOrderHistoryUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "OrderHistoryInteractor(getOrderHistoryUseCase=" + this.getOrderHistoryUseCase + ")";
    }
}
