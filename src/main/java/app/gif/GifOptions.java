package app.gif;

import com.bumptech.glide.load.DecodeFormat;

import app.options.Option;

/** Per-data and per-resource options for the GIF decoder pipeline. */
public final class GifOptions {

  /**
   * The format to use for GIF decoding.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.PREFER_ARGB_8888);

  /**
   * Indicates whether or not to animate decoded GIFs.
   *
   * <p>Default value is false, so decoded GIFs are animated as normal.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
