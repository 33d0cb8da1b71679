/*
 * Supplies a FileCache on demand through its single get method.
 */
package image.cache;

import com.facebook.cache.disk.FileCache;

public interface DiskCacheSupplier {
    FileCache get();

}
