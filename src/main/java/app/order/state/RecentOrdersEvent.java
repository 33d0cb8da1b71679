/*
 * Events for recent orders. The one subclass carries an int limit and equals, hashes and prints by
 * that value alone.
 */
package app.order.state;

import androidx.annotation.Nullable;

public abstract class RecentOrdersEvent {

    public static final class CallRecentOrders extends RecentOrdersEvent {

        public final int limit;

        public CallRecentOrders(final int limit) {
            this.limit = limit;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CallRecentOrders)) {
                return false;
            }
            CallRecentOrders callRecentOrders = (CallRecentOrders) o;
            return limit == callRecentOrders.limit;
        }

        @Override
        public int hashCode() {
            // The limit itself is the hash, so CallRecentOrders(10) hashes to 10 and equals any
            // other event with limit 10. Zero and negative limits are not rejected.
            return limit;
        }

        @Override
        public String toString() {
            return "CallRecentOrders(limit=" + limit + ")";
        }
    }

}
