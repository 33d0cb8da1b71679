/*
 * Cache key that wraps one non-null string. getKey and toString return it, and equality and
 * hashing depend on it alone.
 */
package app.cache.key;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Simple cache key based on the input key.
 * */
public final class SimpleCacheKey implements CacheKey {
    public final String key;
    /**
     * Always false, since the only constructor sets it that way.
     */
    public final boolean cacheable;

    public SimpleCacheKey(String key) {
        super();
        // Rejecting null here lets hashCode and equals use key without null checks.
        Objects.requireNonNull(key);
        this.key = key;
        this.cacheable = false;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean isCacheable() {
        return this.cacheable;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof SimpleCacheKey) {
            // The cacheable flag plays no part in equality; only the key strings are compared.
            return this.key.equals(((SimpleCacheKey) obj).key);
        } else {
            return false;
        }
    }

    public final String toString() {
        return this.key;
    }
}
