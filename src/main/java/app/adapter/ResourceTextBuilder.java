/*
 * Appends a localized string to the builder and returns the builder's whole text, including what
 * was already in it.
 */
package app.adapter;

import app.common.LocalizationManager;

public final class ResourceTextBuilder {
    public static String appendResourceString(LocalizationManager instance1, int resourceId, StringBuilder builder) {
        builder.append(instance1.getString(resourceId));
        return builder.toString();
    }
}
