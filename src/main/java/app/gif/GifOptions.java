package app.gif;

import com.bumptech.glide.load.DecodeFormat;

/**
 * StreamGifDecoder.b declines a source when DISABLE_ANIMATION is true.
 */
public final class GifOptions {

  /** Disable animation playing at runtime. */
  public static final q3.c_2<Boolean> DISABLE_ANIMATION =
          q3.c_2.a(
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
          Boolean.FALSE);

  /** Set the desired frame decode format for this instance. */
  public static final q3.c_2<DecodeFormat> DECODE_FORMAT =
          q3.c_2.a(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

}
