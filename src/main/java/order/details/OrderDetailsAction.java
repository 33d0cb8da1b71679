/*
 * Defines the actions the order-details view model handles: fetching details, cancelling with a
 * reason, locating the worker, and starting chat onboarding. Each case is an immutable value whose
 * equals and hashCode cover every field, so two actions built from the same values are equal.
 */
package order.details;


import com.dravirel.module.pojos.FreshchatParam;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrderDetailsAction {
    public static final class GetOrderDetails extends OrderDetailsAction {
        public final String orderUid;
        /**
         * RefreshCountDownTimer sets this to true for the fetches it triggers on each tick.
         */
        public final boolean fromTimer;

        public GetOrderDetails(String str, boolean z) {
            // A null uid fails here, at construction, rather than later when the action is
            // handled.
            Intrinsics.checkNotNullParameter(str, "orderUid");
            this.orderUid = str;
            this.fromTimer = z;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetOrderDetails)) {
                return false;
            }
            GetOrderDetails getOrderDetails = (GetOrderDetails) obj;
            // The uid is compared with equals and the flag with ==, so only the same uid with the
            // same flag matches.
            return Intrinsics.areEqual(this.orderUid, getOrderDetails.orderUid) && this.fromTimer == getOrderDetails.fromTimer;
        }

        public int hashCode() {
            // Uses the usual 31-multiplier combination with the flag adding 1 or 0. For the same
            // uid, true and false therefore hash exactly one apart.
            return (this.orderUid.hashCode() * 31) + (this.fromTimer ? 1 : 0);
        }

        public String toString() {
            // The printed label is CallGetOrderDetails, not the class name, so log searches must
            // use that text.
            return "CallGetOrderDetails(orderUid=" + this.orderUid + ", fromTimer=" + this.fromTimer + ")";
        }
    }

    public static final class CancelOrder extends OrderDetailsAction {
        public final String orderUid;
        public final String cancelationReason;

        public CancelOrder(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "orderUid");
            // Both fields are required; only null is rejected, so an empty reason is accepted.
            Intrinsics.checkNotNullParameter(str2, "cancelationReason");
            this.orderUid = str;
            this.cancelationReason = str2;
        }

        public String toString() {
            String str = this.orderUid;
            return "CallCancelOrder(orderUid=" + str + ", cancelationReason=" + this.cancelationReason + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CancelOrder)) {
                return false;
            }
            CancelOrder cancelOrder = (CancelOrder) obj;
            return Intrinsics.areEqual(this.orderUid, cancelOrder.orderUid) && Intrinsics.areEqual(this.cancelationReason, cancelOrder.cancelationReason);
        }

        public int hashCode() {
            // Both fields are non-null after the constructor, so neither hash call needs a guard.
            return (this.orderUid.hashCode() * 31) + this.cancelationReason.hashCode();
        }
    }

    public static final class WorkerLocation extends OrderDetailsAction {
        public final String orderUid;
        /**
         * Unlike orderUid, this field may be null.
         */
        public final String workerUid;

        /**
         * workerUid may be null; hashCode then counts it as 0.
         */
        public WorkerLocation(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "orderUid");
            this.orderUid = str;
            this.workerUid = str2;
        }

        public String toString() {
            String str = this.orderUid;
            return "CallWorkerLocation(orderUid=" + str + ", workerUid=" + this.workerUid + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WorkerLocation)) {
                return false;
            }
            WorkerLocation workerLocation = (WorkerLocation) obj;
            // Intrinsics.areEqual treats two null workerUids as equal and a null versus a non-null
            // one as different.
            return Intrinsics.areEqual(this.orderUid, workerLocation.orderUid) && Intrinsics.areEqual(this.workerUid, workerLocation.workerUid);
        }

        public int hashCode() {
            return (this.orderUid.hashCode() * 31) + (this.workerUid == null ? 0 : this.workerUid.hashCode());
        }
    }

    public static final class FreshChatOnboarding extends OrderDetailsAction {
        public final FreshchatParam freshChatParam;

        public FreshChatOnboarding(FreshchatParam freshchatParam) {
            this.freshChatParam = freshchatParam;
        }

        public String toString() {
            return "CallFreshChatOnboarding(freshChatParam=" + this.freshChatParam + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FreshChatOnboarding)) {
                return false;
            }
            // Equality rests only on the parameter's own equals.
            return Intrinsics.areEqual(this.freshChatParam, ((FreshChatOnboarding) obj).freshChatParam);
        }

        public int hashCode() {
            return this.freshChatParam.hashCode();
        }
    }
}
