/*
 * A Glide Key around any non-null object. equals and hashCode delegate to that object, while the
 * disk cache digest is fed the bytes of its toString text in Key.CHARSET.
 */
package app.signature;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        // Rejecting null here lets equals, hashCode and updateDiskCacheKey use the object without
        // checks.
        Objects.requireNonNull(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) obj).object);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ObjectKey{object=").append(this.object).append('}').toString();

    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Example: an Integer 42 adds the bytes of the string "42".
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }
}
