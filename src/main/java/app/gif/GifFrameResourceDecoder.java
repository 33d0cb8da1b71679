package app.gif;

import java.io.IOException;

import s3.j;

/** Decodes the next frame of a GIF decoder into a bitmap resource. */
public final class GifFrameResourceDecoder implements q3.e_2 {
  public final t3.d_2 bitmapPool;

  public GifFrameResourceDecoder(t3.d_2 bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public final j a(Object model, int width, int height, q3.d_2 options) throws IOException {
    p3.a_2 parser = (p3.a_2) model;
    // The model must be a p3.a_2. The bitmap from parser.a() is wrapped together with the pool.
    return z3.e_2.e(parser.a(), bitmapPool);
  }

  @Override
  public final boolean b(Object source, q3.d_2 options) throws IOException {
    p3.a_2 decoder = (p3.a_2) source;
    // Every source is accepted without any check.
    return true;
  }
}
