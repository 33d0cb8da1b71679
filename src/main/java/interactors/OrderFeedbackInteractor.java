/*
 * Holds an order-feedback use case and an order-rating use case in final public fields, giving the
 * pair value equality, a combined hash and a readable toString.
 */
package interactors;

import com.dravirel.module.domain.feedback.OrderFeedbackUseCase;
import com.dravirel.module.domain.feedback.RateOrderUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFeedbackInteractor {
    public final OrderFeedbackUseCase orderFeedbackUseCase;
    public final RateOrderUseCase rateOrderUseCase;

    public OrderFeedbackInteractor(OrderFeedbackUseCase orderFeedbackUseCase, RateOrderUseCase rateOrderUseCase) {
        this.orderFeedbackUseCase = orderFeedbackUseCase;
        this.rateOrderUseCase = rateOrderUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // As the class is final, only another OrderFeedbackInteractor can pass this check.
        if (!(object instanceof OrderFeedbackInteractor)) {
            return false;
        }
        OrderFeedbackInteractor orderFeedbackInteractor = (OrderFeedbackInteractor) object;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on this side.
        if (!Intrinsics.areEqual(this.orderFeedbackUseCase, orderFeedbackInteractor.orderFeedbackUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rateOrderUseCase, orderFeedbackInteractor.rateOrderUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n10 = this.orderFeedbackUseCase.hashCode();
        // Hashes 5 and 7 give 5*31+7 = 162, while reversed they give 222; both fields must be
        // non-null.
        return n10 * 31 + this.rateOrderUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "OrderFeedbackInteractor(orderFeedbackUseCase=" + this.orderFeedbackUseCase + ", rateOrderUseCase=" + this.rateOrderUseCase + ")";
    }
}
