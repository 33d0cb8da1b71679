/*
 * A Glide Key that writes no bytes to the disk cache digest. It has Object's equals and hashCode,
 * so only the same instance compares equal.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;


public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY_SIGNATURE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
