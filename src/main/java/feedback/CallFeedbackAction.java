/*
 * Models the two feedback actions a caller can ask for as a closed set of value types: loading
 * order feedback by uid, or submitting a rating for an order. Each subtype compares, hashes and
 * prints by its single field, so two actions carrying equal data count as the same action.
 */
package feedback;

import com.dravirel.module.pojos.RateOrderParam;

import java.util.Objects;

public abstract class CallFeedbackAction {

    /**
     * Asks for feedback of the order with this uid.
     */
    public static final class CallOrderFeedback extends CallFeedbackAction {
        public final String uid;

        public CallOrderFeedback(String str) {
            this.uid = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallOrderFeedback)) {
                return false;
            }
            return Objects.equals(this.uid, ((CallOrderFeedback) obj).uid);
        }

        @Override
        public final int hashCode() {
            // Equal uids give equal hashes, which keeps the equals and hashCode contract when
            // actions are compared or used as keys.
            return this.uid.hashCode();
        }

        @Override
        public final String toString() {
            return "CallOrderFeedback(uid=" + this.uid + ")";
        }
    }

    /**
     * Carries the rating parameters to submit for an order.
     */
    public static final class CallRateOrder extends CallFeedbackAction {
        public final RateOrderParam rateOrderParam;

        public CallRateOrder(RateOrderParam rateOrderParam2) {
            this.rateOrderParam = rateOrderParam2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CallRateOrder)) {
                return false;
            }
            return Objects.equals(this.rateOrderParam, ((CallRateOrder) obj).rateOrderParam);
        }

        @Override
        public final int hashCode() {
            return this.rateOrderParam.hashCode();
        }

        @Override
        public final String toString() {
            return "CallRateOrder(rateOrderParam=" + this.rateOrderParam + ")";
        }
    }
}
