/*
 * Carries the released flag that ReleasingPool sets and clears; ensureNotReleased throws
 * IllegalStateException once the flag is set.
 */
package app.pool;

public abstract class PoolableBase {
    public static final class PoolableState extends PoolableBase {
        public volatile boolean released;

        public final void ensureNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
