/*
 * Per-type operations for messages: writing, size, parsing from a byte range, equality, hashing,
 * merging, creating and freezing instances.
 */
package app.measurement;

import java.io.IOException;

public interface MessageSchema<T> {
  void writeTo(T message, ProtoWriter writer) throws IOException;

  boolean isInitialized(T message);

  boolean isEqual(T t1, T t2);

  /**
   * Merges len bytes of data, starting at off, into the given message.
   */
  void mergeFromBytes(T message, byte[] data, int off, int len, DecoderState extensionRegistry) throws IOException;

  int getSerializedSize(T t);

  int hashCodeOf(T t);

  T newInstance();

  void makeImmutable(T message);

  void mergeFrom(T t1, T t2);
}
