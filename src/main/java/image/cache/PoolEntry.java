/*
 * Keeps a small static free list of reusable entries, each holding an optional CacheKey payload,
 * with one shared lock guarding the list. obtain pops the head entry or allocates a new one, and
 * recycle pushes an entry back while fewer than five are pooled.
 */
package image.cache;

import javax.annotation.Nullable;

import app.cache.key.CacheKey;

public final class PoolEntry {

    /**
     * Counts the entries currently linked from head, updated only while holding lock.
     */
    public static int poolSize;
    @Nullable
    public static PoolEntry head;
    public static final Object lock = new Object();

    @Nullable
    public PoolEntry next;

    @Nullable
    public CacheKey payload;

    public static PoolEntry obtain() {
        synchronized (lock) {
            if (head != null) {
                PoolEntry entry = head;
                head = entry.next;
                // Detaching next keeps the returned entry from still pointing into the pool.
                entry.next = null;
                poolSize -= 1;
                return entry;
            }
        }
        // Allocation happens outside the lock because a new entry touches no shared state.
        return new PoolEntry();
    }

    public final void recycle() {
        synchronized (lock) {
            // With five already pooled, a further recycle is dropped and the entry is not linked
            // in.
            if (poolSize < 5) {
                poolSize++;
                if (head != null) {
                    next = head;
                }
                head = this;
            }
        }
    }
}
