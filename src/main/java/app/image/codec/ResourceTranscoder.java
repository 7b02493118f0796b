/*
 * Converts a resource of type Z into one of type R, using the given options; a null result means
 * the input could not be converted.
 */
package app.image.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import app.options.Options;

public interface ResourceTranscoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
