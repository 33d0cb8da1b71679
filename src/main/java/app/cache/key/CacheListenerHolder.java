/*
 * Cache event listener whose callbacks all do nothing, with a static field that can hold a shared
 * instance.
 */
package app.cache.key;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

import javax.annotation.Nullable;

public final class CacheListenerHolder implements CacheEventListener {
    /**
     * Starts null and this class never assigns it, so readers must handle null.
     */
    @Nullable
    public static CacheListenerHolder instance;

    // The listener ignores every cache event.
    @Override public void onHit(CacheEvent cacheEvent) {}
    @Override public void onMiss(CacheEvent cacheEvent) {}
    @Override public void onWriteAttempt(CacheEvent cacheEvent) {}
    @Override public void onWriteSuccess(CacheEvent cacheEvent) {}
    @Override public void onReadException(CacheEvent cacheEvent) {}
    @Override public void onWriteException(CacheEvent cacheEvent) {}
    @Override public void onEviction(CacheEvent cacheEvent) {}
    @Override public void onCleared() {}

}
