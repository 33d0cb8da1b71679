package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import a4.b_2;

import q3.d_2;

import s3.j;

/**
 * Compresses at JPEG quality 100 into an in-memory buffer, so every call produces a new byte array
 * rather than writing to a file.
 */
public final class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public j<byte[]> transcode(j<Bitmap> toTranscode, d_2 options) {
        ByteArrayOutputStream bitmapBytes = new ByteArrayOutputStream();
        // The bitmap is read here, before toTranscode.c() runs; keep that order when moving lines.
        toTranscode.get().compress(this.format, this.quality, bitmapBytes);
        toTranscode.c();
        return new b_2(bitmapBytes.toByteArray());
    }
}
