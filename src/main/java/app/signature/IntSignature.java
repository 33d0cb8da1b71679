/*
 * A Glide Key that pairs another key with an int. The digest gets the wrapped key's bytes first
 * and then the int, and equals and hashCode use both parts.
 */
package app.signature;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

/**
 * A Key that wraps an int signature.
 */
public final class IntSignature implements Key {

  public final int intValue;
  public final Key wrappedKey;

  public IntSignature(int intValue, Key wrappedKey) {

    this.intValue = intValue;
    this.wrappedKey = wrappedKey;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    wrappedKey.updateDiskCacheKey(messageDigest);
    // ByteBuffer is big-endian by default, so 258 is written as the four bytes 00 00 01 02.
    messageDigest.update(ByteBuffer.allocate(4).putInt(intValue).array());
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof IntSignature) {
      IntSignature other = (IntSignature) o;
      // Both the int and the wrapped key must match. wrappedKey must be non-null for equals and
      // hashCode.
      return intValue == other.intValue && wrappedKey.equals(other.wrappedKey);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Util.hashCode(wrappedKey, intValue);

  }
}
