package app.gif;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/** Decodes the next frame of a GIF decoder into a bitmap resource. */
public final class GifFrameResourceDecoder implements ResourceDecoder {
  public final BitmapPool bitmapPool;

  public GifFrameResourceDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public final Resource decode(Object model, int width, int height, Options options) throws IOException {
    GifDecoder parser = (GifDecoder) model;
    // The model must be a GifDecoder. The bitmap from parser.getNextFrame() is wrapped together with the pool.
    return BitmapResource.obtain(parser.getNextFrame(), bitmapPool);
  }

  @Override
  public final boolean handles(Object source, Options options) throws IOException {
    GifDecoder decoder = (GifDecoder) source;

    // Every source is accepted without any check.
    return true;
  }
}
