/*
 * Transforms a resource for target output dimensions. As a Digestible, it also contributes to
 * cache keys.
 */
package app.options;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Digestible {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
