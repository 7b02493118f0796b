/*
 * Converts a bitmap resource into a byte-array resource by compressing the bitmap as JPEG at
 * quality 100 into an in-memory stream.
 */
package app.image.codec;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.buffer.ByteArrayResource;
import com.bumptech.glide.load.engine.Resource;
import app.options.Options;

import java.io.ByteArrayOutputStream;

public class BitmapBytesEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesEncoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource,
                                      @NonNull Options options) {
        Bitmap bitmap = resource.get();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(format, quality, os);
        // The source resource is recycled once compression finishes, so callers must not use it
        // afterwards; the bytes come from the separate stream.
        resource.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
