/*
 * Appends a localized string found by resource id, then the separator character, to the caller's
 * builder.
 */
package app.adapter;

import app.common.LocalizationManager;

public final class ResourceTextAppender {
    public static void appendResourceWithSeparator(LocalizationManager instance1, int resourceId, StringBuilder builder, char separator) {
        builder.append(instance1.getString(resourceId));
        builder.append(separator);
    }
}
