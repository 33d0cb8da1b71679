/*
 * Event types for product notification. AddToNotify carries a single addItem flag and compares by
 * value, while Ignored is one shared instance.
 */
package app.product.sheets;

public abstract class NotifyProductsEvent {

    public static final class AddToNotify extends NotifyProductsEvent {

        public final boolean addItem;

        public AddToNotify(boolean addItem) {
            this.addItem = addItem;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddToNotify)) {
                return false;
            }

            AddToNotify addToNotify = (AddToNotify) obj;
            // Two AddToNotify events are equal exactly when their addItem flags match.
            return this.addItem == addToNotify.addItem;
        }

        /**
         * The hash is 1 for true and 0 for false, which stays consistent with equals.
         */
        public final int hashCode() {
            boolean z = this.addItem;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        public final String toString() {
            return "CallAddToNotifyProducts(addItem=" + this.addItem + ")";
        }
    }

    public static final class Ignored extends NotifyProductsEvent {
        public static final Ignored INSTANCE = new Ignored();
    }
}
