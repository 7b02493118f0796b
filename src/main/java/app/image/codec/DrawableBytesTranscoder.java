/*
 * Converts a drawable resource to bytes by picking a transcoder from the drawable's runtime type.
 * A bitmap drawable has its bitmap wrapped as a resource backed by the pool and passed to the
 * bitmap transcoder. A GIF drawable's original resource goes to the GIF transcoder. Any other
 * drawable yields null.
 */
package app.image.codec;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bitmap.BitmapResources;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.options.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    /**
     * Receives the bitmap path; BitmapBytesEncoder is one implementation of this shape.
     */
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public Resource<byte[]> transcode(
            @NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // A new bitmap resource is built around the drawable's bitmap and the pool, so the
            // bitmap transcoder never sees the drawable resource itself.
            return bitmapTranscoder.transcode(
                    BitmapResources.getBitmapResource(((BitmapDrawable) drawable).getBitmap(),
                            bitmapPool),
                    options);
        } else if (drawable instanceof GifDrawable) {
            // The unchecked double cast holds because the instanceof test above has established
            // that the resource holds a GifDrawable.
            return gifTranscoder.transcode((Resource<GifDrawable>) (Resource<?>) toTranscode, options);
        } else {
            // We can only handle Bitmap and Gif Drawable Resources.
            return null;
        }
    }
}
