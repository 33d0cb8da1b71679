/*
 * Reads an image's type from a file descriptor that several readers share. a rewinds the
 * descriptor and wraps a FileInputStream on it in a RecyclableBufferedInputStream that takes its
 * buffers from the pool. It then asks one parser for the type. c_2.d calls it once per parser
 * until one returns a type other than UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a_2 implements c_2.b_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            bufferedStream =
                    new RecyclableBufferedInputStream(
                            new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return parser.getType(bufferedStream);
        } finally {
            if (bufferedStream != null) {
                try {
                    // A failure while closing is swallowed, so it cannot replace the parser's
                    // result or exception.
                    bufferedStream.close();
                } catch (IOException e) {
                }
            }
            // Rewind again so the descriptor is ready for the next reader.
            a.rewindAndGet();
        }
    }
}
