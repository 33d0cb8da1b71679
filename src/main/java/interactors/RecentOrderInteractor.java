/*
 * Wraps one recent-orders use case in a final public field and bases equals, hashCode and toString
 * on it alone.
 */
package interactors;

import com.dravirel.module.domain.order.recent.GetRecentOrdersUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class RecentOrderInteractor {
    public final GetRecentOrdersUseCase getRecentOrdersUseCase;

    public RecentOrderInteractor(GetRecentOrdersUseCase getRecentOrdersUseCase) {
        this.getRecentOrdersUseCase = getRecentOrdersUseCase;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RecentOrderInteractor)) {
            return false;
        }
        RecentOrderInteractor recentOrderInteractor = (RecentOrderInteractor) object;
        // Equal when both fields are null, or when this field's equals accepts the other's.
        if (!Intrinsics.areEqual(this.getRecentOrdersUseCase, recentOrderInteractor.getRecentOrdersUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A single field needs no 31 multiplier, so the hash is the use case's own and the field
        // must be non-null.
        return this.getRecentOrdersUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "RecentOrderInteractor(getRecentOrdersUseCase=" + this.getRecentOrdersUseCase + ")";
    }
}
