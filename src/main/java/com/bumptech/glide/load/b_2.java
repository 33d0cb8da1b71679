/*
 * Reads an image's orientation from a shared file descriptor in the same way as a_2. a rewinds the
 * descriptor, opens a pooled buffered stream over it, and passes both the stream and the pool to
 * one parser's getOrientation. c_2.b calls it once per parser and stops at the first result other
 * than -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class b_2 implements c_2.a_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public final int a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            bufferedStream =
                    new RecyclableBufferedInputStream(
                            new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return parser.getOrientation(bufferedStream, b);
        } finally {
            if (bufferedStream != null) {
                try {
                    // Closing errors are dropped, and the finally block still goes on to rewind
                    // the descriptor.
                    bufferedStream.close();
                } catch (IOException e) {
                }
            }
            // Rewind again so the descriptor is ready for the next reader.
            a.rewindAndGet();
        }
    }
}
