/*
 * Adapts a Bitmap transformation so it can be applied to a GifDrawable. The drawable's first frame
 * is transformed right away, and the transformation is then handed to the drawable through
 * setFrameTransformation together with the transformed frame. Equality, hash code and the disk
 * cache key all delegate to the wrapped transformation, so two wrappers around equal
 * transformations count as the same key.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

/** Applies a {@link Bitmap} transformation to the frames of an animated GIF. */
public final class GifFrameTransformation implements Transformation<GifDrawable> {

  public final Transformation<Bitmap> transformation;

  /**
   * requireNonNull makes a null transformation fail here at construction rather than later inside
   * transform.
   */
  public GifFrameTransformation(Transformation<Bitmap> transformation) {
    this.transformation =
        Objects.requireNonNull(transformation, "Argument must not be null");
  }

  @Override
  public final Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable gifDrawable = resource.get();
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap firstFrame = gifDrawable.getFirstFrame();

    // Wrapping the first frame in a BitmapResource tied to the pool lets the transformation treat
    // it like any other bitmap resource.
    BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
    Resource<Bitmap> transformed =
        transformation.transform(context, bitmapResource, outWidth, outHeight);
    // The wrapped first frame goes to recycle() only when the transformation returned a different
    // resource. A resource passed back unchanged is left alone.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }

    Bitmap transformedFrame = transformed.get();
    gifDrawable.setFrameTransformation(transformation, transformedFrame);

    // The same GifDrawable resource comes back; only its first frame and frame transformation have
    // been replaced.
    return resource;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof GifFrameTransformation) {
      GifFrameTransformation other = (GifFrameTransformation) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    transformation.updateDiskCacheKey(messageDigest);

  }

  @Override
  public final int hashCode() {
    return transformation.hashCode();
  }
}
