package app.cache.key;

/** A key identifying a cached entry. */
public interface CacheKey {

    /** Gets the string representation to use as cache key. */
    String getKey();

    /**
     * Whether this key may be stored in the cache.
     */
    boolean isCacheable();
}
