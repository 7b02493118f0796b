/*
 * Adds a circle-crop transform drawn with the given border color to a Glide request and returns
 * the resulting options.
 */
package app.adapter;

import app.common.CircleCropTransform;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.BaseRequestOptions;

public final class GlideHelper {
    public static BaseRequestOptions loadColor(int borderColor, RequestBuilder requestBuilder, boolean crossFade) {
        return requestBuilder.transform(new CircleCropTransform(borderColor));
    }
}
