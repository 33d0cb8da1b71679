package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * StreamGifDecoder.handles declines
 a source when DISABLE_ANIMATION is true.
 */
public final class GifOptions {

  /** Disable animation playing at runtime. */
  public static final Option<Boolean> DISABLE_ANIMATION =
          Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
          Boolean.FALSE);

  /** Set the desired frame decode format for this instance. */
  public static final Option<DecodeFormat> DECODE_FORMAT =
          Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

}
