/*
 * Glide decoder that turns a GifDecoder's frame into a bitmap resource. handles accepts any data,
 * so only GifDecoder sources may be routed here, since decode casts to that type. The requested
 * size and options are ignored, and the bitmap is tied to bitmapPool so that recycling the
 * resource returns it to the pool.
 */
package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import app.options.Options;
import app.options.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Decodes the next frame of a {@link GifDecoder} into a {@link android.graphics.Bitmap} resource.
 */
public final class BitmapDecoder implements ResourceDecoder {
  public final BitmapPool bitmapPool;

  public BitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }
  @Override
  public boolean handles(@NonNull Object data, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) {
    GifDecoder decoder = (GifDecoder) source;
    return BitmapResource.obtain(decoder.getNextFrame(), bitmapPool);
  }
}
