/*
 * Cache key type whose isCacheable always answers false. equals answers true for the same instance
 * and false for any object that is not a MultiCacheKey.
 */
package app.cache.key;

import javax.annotation.Nullable;

public final class MultiCacheKey implements CacheKey {
    @Override
    public final String getKey() {
        throw null;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // The identity check comes first, so comparing a key with itself returns true.
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultiCacheKey)) {
            return false;
        }
        ((MultiCacheKey) o).getClass();
        throw null;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MultiCacheKey:");
        throw null;
    }
}
