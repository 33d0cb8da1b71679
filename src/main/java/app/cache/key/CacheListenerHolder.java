package app.cache.key;

import com.facebook.cache.common.CacheEventListener;

import javax.annotation.Nullable;

public final class CacheListenerHolder implements CacheEventListener {
    /**
     * Shared static reference that may be null.
     */
    @Nullable
    public static CacheListenerHolder instance;
}
