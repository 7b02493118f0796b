/*
 * Wraps a decoded bitmap resource as a BitmapDrawable resource, using the stored Resources and
 * delegating to BitmapResources.toDrawableResource.
 */
package app.image.codec;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bitmap.BitmapResources;
import com.bumptech.glide.load.engine.Resource;
import app.options.Options;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode,
                                                    @NonNull Options options) {
        // The options argument is not consulted; the result depends only on the resources and the
        // input.
        return BitmapResources.toDrawableResource(resources,toTranscode);
    }
}
