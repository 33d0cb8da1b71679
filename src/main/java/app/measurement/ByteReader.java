/*
 * Reads from an in-memory byte array while tracking a nested read limit, a count of bytes beyond
 * that limit and a position.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzkh;

public final class ByteReader extends CodedInput {
  private final byte[] buffer;
  private int bufferSizeAfterLimit;
  private int currentLimit = Integer.MAX_VALUE;
  private int position;

  public ByteReader(byte[] buffer) {
    this.buffer = buffer;
    this.position = 0;
  }

  /**
   * Restores the previous limit and returns the one it replaces. The count beyond the limit is
   * added back to position. If the sum passes the restored limit, the excess is kept and position
   * is clamped. For example, position 8 with 4 beyond and limit 10 gives position 10 with 2
   * beyond.
   */
  public final int popLimit(int oldLimit) throws zzkh {
    int i = this.currentLimit;
    this.currentLimit = oldLimit;
    int i2 = this.position + this.bufferSizeAfterLimit;
    this.position = i2;
    if (i2 > this.currentLimit) {
      this.bufferSizeAfterLimit = i2 - this.currentLimit;
      this.position = this.currentLimit;
    } else {
      this.bufferSizeAfterLimit = 0;
    }
    return i;
  }
}
