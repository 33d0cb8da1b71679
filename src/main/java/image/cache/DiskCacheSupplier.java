package image.cache;

import com.facebook.cache.disk.e_2;

/**
 * Returns the disk cache instance on demand.
 */
public interface DiskCacheSupplier {
    e_2 get();
}
