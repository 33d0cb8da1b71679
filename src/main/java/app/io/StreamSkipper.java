package app.io;

import java.io.IOException;
import java.io.InputStream;

import com.facebook.common.internal.Preconditions;

/**
 * Utility class providing {@code skipFully} method for {@link InputStream}.
 *
 * <p>This class can handle both blocking and partially-blocking InputStream.
 *
 */
public final class StreamSkipper {

  /**
   * Skips up to {@code n} bytes, reading single bytes when {@code in.skip} makes no progress.
   *
   * @param in Input stream
   * @param n Number of bytes to be skipped, must be >= 0.
   * @return Actual number of bytes skipped.
   * @throws IOException {@code in.read} throws it.
   */
  public static long skipFully(InputStream in, long n) throws IOException {
    Preconditions.checkArgument(n >= 0);

    long remaining = n;
    while (remaining > 0) {
      long skipped = in.skip(remaining);
      if (skipped <= 0) {
        if (in.read() == -1) {
          break;
        } else {
          skipped = 1;
        }
      }
      remaining -= skipped;
    }
    return n - remaining;
  }
}
