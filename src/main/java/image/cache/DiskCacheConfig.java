/*
 * Holds the fixed settings for an on-disk image cache, built from a Builder that supplies a
 * Context and/or a base directory supplier, plus an eviction comparator supplier. The constructor
 * requires at least one of context or supplier and falls back to the application cache directory.
 * It then fixes the version, directory name and three size limits, and fills the remaining fields
 * from process-wide singletons. Apart from context, directory supplier and comparator supplier,
 * every value is the same for every instance.
 */
package image.cache;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import javax.annotation.Nullable;

import app.cache.key.CacheListenerHolder;
import com.facebook.cache.common.NoOpCacheErrorLogger;
import com.facebook.cache.disk.DefaultEntryEvictionComparatorSupplier;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Supplier;

public final class DiskCacheConfig {
    /**
     * May be null only when the builder already carries a directory supplier; the constructor's
     * checkState enforces this.
     */
    @Nullable
    public final Context context;
    public final int cacheVersion;
    public final String baseDirectoryName;
    public final Supplier<File> baseDirectoryPathSupplier;
    public final long defaultSizeLimit;
    public final long lowDiskSpaceSizeLimit;
    public final long minimumSizeLimit;
    public final DefaultEntryEvictionComparatorSupplier diskStorageFactory;
    public final NoOpCacheErrorLogger memoryTrimmableRegistry;
    public final CacheListenerHolder poolFactory;
    public final NoOpDiskTrimmableRegistry executorSupplier;

    public DiskCacheConfig(Builder builder) {
        this.context = builder.context;
        // checkState throws IllegalStateException with this message when both the supplier and the
        // context are null.
        Preconditions.checkState(builder.baseDirectoryPathSupplier != null || this.context != null,
                "Either a non-null context or a base directory path or supplier must be provided.");
        // The fallback is written back into the builder, so reusing the same Builder keeps this
        // supplier for later configs.
        if (builder.baseDirectoryPathSupplier == null && this.context != null) {
            // Fall back to the application's cache directory.
            builder.baseDirectoryPathSupplier = new Supplier<File>() {
                @Override
                public final File get() {
                    // The cache directory is resolved on each get() call, not when the config is
                    // built.
                    Objects.requireNonNull(DiskCacheConfig.this.context);
                    return DiskCacheConfig.this.context.getApplicationContext().getCacheDir();
                }
            };
        }
        this.cacheVersion = 1;
        this.baseDirectoryName = "image_cache";
        Supplier<File> supplier = builder.baseDirectoryPathSupplier;
        // Cannot fail at this point, because the check above already rejects a null supplier that
        // has no context to fall back on.
        Objects.requireNonNull(supplier);
        this.baseDirectoryPathSupplier = supplier;
        // Size limits are in bytes: 41943040 is 40 MiB, 10485760 is 10 MiB and 2097152 is 2 MiB.
        this.defaultSizeLimit = 41943040L;
        this.lowDiskSpaceSizeLimit = 10485760L;
        this.minimumSizeLimit = 2097152L;
        DefaultEntryEvictionComparatorSupplier storageFactory = builder.diskStorageFactory;
        // Builder starts this field with a new instance, so this throws only if a caller set it to
        // null.
        Objects.requireNonNull(storageFactory);
        this.diskStorageFactory = storageFactory;
        // Shared singletons, created lazily on first use.
        NoOpCacheErrorLogger registry;
        registry = NoOpCacheErrorLogger.getInstance();
        this.memoryTrimmableRegistry = registry;
        CacheListenerHolder listenerHolder;
        // Locking on the class object makes the check and the creation atomic, so constructors
        // racing through this block create at most one holder.
        synchronized (CacheListenerHolder.class) {
            if (CacheListenerHolder.instance == null) {
                CacheListenerHolder.instance = new CacheListenerHolder();
            }
            listenerHolder = CacheListenerHolder.instance;
        }
        this.poolFactory = listenerHolder;
        NoOpDiskTrimmableRegistry executors;
        executors = NoOpDiskTrimmableRegistry.getInstance();
        this.executorSupplier = executors;
    }

    /**
     * Only context is fixed. The two public fields can be set before the builder is passed to the
     * DiskCacheConfig constructor, which may also fill in baseDirectoryPathSupplier.
     */
    public static final class Builder {
        @Nullable public Supplier<File> baseDirectoryPathSupplier;
        public DefaultEntryEvictionComparatorSupplier diskStorageFactory = new DefaultEntryEvictionComparatorSupplier();

        @Nullable public final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
