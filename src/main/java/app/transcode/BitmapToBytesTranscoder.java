/*
 * Converts a Glide bitmap resource into a byte-array resource. It JPEG-compresses the bitmap at
 * quality 100 into memory, then recycles the source and wraps the bytes in a new BytesResource.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    /**
     * JPEG has no alpha channel, so transparent pixels do not survive this conversion.
     */
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream bitmapBytes = new ByteArrayOutputStream();
        // The bitmap is read here, before toTranscode.recycle() runs; keep that order when moving lines.
        toTranscode.get().compress(this.format, this.quality, bitmapBytes);
        toTranscode.recycle();
        // toByteArray returns a copy of the stream's buffer, so the bytes stay valid after the
        // bitmap is recycled.
        return new BytesResource(bitmapBytes.toByteArray());

    }
}
