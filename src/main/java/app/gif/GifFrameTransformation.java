package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;
import java.util.Objects;

import s3.j;

/** Applies a {@link Bitmap} transformation to the frames of an animated GIF. */
public final class GifFrameTransformation implements q3.g_2<GifDrawable> {

  /**
   * The wrapped transformation is used both on the first frame here and, through the frame loader,
   * on every later frame.
   */
  public final q3.g_2<Bitmap> transformation;

  public GifFrameTransformation(q3.g_2<Bitmap> transformation) {
    this.transformation =
        Objects.requireNonNull(transformation, "Argument must not be null");
  }

  @Override
  public final j<GifDrawable> b(Context context, j<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable gifDrawable = resource.get();
    t3.d_2 bitmapPool = Glide.b(context).a;
    Bitmap firstFrame = gifDrawable.getFirstFrame();

    z3.e_2 bitmapResource = new z3.e_2(firstFrame, bitmapPool);
    j<Bitmap> transformed =
        transformation.b(context, bitmapResource, outWidth, outHeight);
    // The wrapped first frame goes to c() only when the transformation returned a different
    // resource. A resource passed back unchanged is left alone.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.c();
    }

    Bitmap transformedFrame = transformed.get();
    // The loader gets the transformation and the transformed first frame together, so later frames
    // are loaded with the same transformation.
    gifDrawable.state.frameLoader.setFrameTransformation(transformation, transformedFrame);

    // The drawable is changed in place through its frame loader, so the same resource is returned.
    return resource;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof GifFrameTransformation) {
      GifFrameTransformation other = (GifFrameTransformation) o;
      // Equality, hashCode and the digest all depend only on the wrapped transformation.
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public final void a(MessageDigest messageDigest) {
    transformation.a(messageDigest);
  }

  @Override
  public final int hashCode() {
    return transformation.hashCode();
  }
}
