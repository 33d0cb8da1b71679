/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type and
 * returns the first real answer; -1 or UNKNOWN means none. a and c read from one InputStream: they
 * mark it once and reset it after each parser, so every parser starts at the same byte. b and d
 * instead hand each parser to a callback backed by a file descriptor, which rewinds on its own.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class c_2 {

  /**
   * An interface for retrieving an integer result from an {@link ImageHeaderParser}.
   */
  public interface a_2 {

  }

  public static int a(List<ImageHeaderParser> parsers, InputStream is,
      ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // mark and reset need a stream that supports them, so any other stream is wrapped in a pooled
    // RecyclableBufferedInputStream.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Lets each parser read ahead up to this many bytes before the stream is reset.
    is.mark(5242880);

    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // Runs both when a parser returns and when it throws, so the next parser, or the caller,
        // sees the stream at the marked position.
        is.reset();
      }
    }
    return -1;
  }

  public static int b(List<ImageHeaderParser> parsers, a_2 cb)
      throws IOException {
    // Stays -1 for an empty list and ends as -1 when every parser returns -1. Because of the cast,
    // cb must be a b_2 instance.
    int result = -1;
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      result = ((com.bumptech.glide.load.b_2) cb).a(parser);
      if (result != -1) {
        break;
      }
    }

    return result;
  }

  /**
   * An interface for retrieving a file type from an {@link ImageHeaderParser}.
   */
  public interface b_2 {

  }

  public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers,
      b_2 cb) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      // As in b, cb must be an a_2 instance for this cast to succeed.
      ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) cb).a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Lets each parser read ahead up to this many bytes before the stream is reset.
    is.mark(5242880);

    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
