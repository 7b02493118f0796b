/*
 * Formats a resource id as a readable reference of the form @package:type/name, leaving out the
 * package for the app's own resources. Without a Resources object it falls back to "#" followed by
 * the id in hex.
 */
package app.resources.util;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceNameFormatter {

    public static final String getResourceName(Resources resources, int resourceId) {
        // For example, id 0x7f0a0012 with null resources gives "#7f0a0012".
        if (resources == null) {
            return new StringBuilder("#").append(Integer.toHexString(resourceId)).toString();
        }
        String packageName = "";
        String componentClass;
        // Package 0x7f is the app's own; other packages are written with their name
        if ((resourceId >>> 24 & 0xff) != 127) {
            packageName = resources.getResourcePackageName(resourceId);
            Intrinsics.checkNotNullExpressionValue(packageName, "r.getResourcePackageName(resourceId)");
            componentClass = ":";
        } else {
            componentClass = "";
        }
        // For an app id packageName and componentClass are both empty, giving "@type/name". A
        // framework id in package 0x01 gives "@android:type/name".
        String resourceTypeName = resources.getResourceTypeName(resourceId);
        String resourceName = resources.getResourceEntryName(resourceId);
        // Pre-sizes the builder, counting one character each for "@" and "/". The count only sets
        // the initial capacity, since StringBuilder grows if it is exceeded.
        int length = packageName.length() + 1 + componentClass.length() + resourceTypeName.length() + 1 + resourceName.length();
        StringBuilder sb = new StringBuilder(length);
        sb.append("@").append(packageName).append(componentClass).append(resourceTypeName);
        sb.append('/');
        sb.append(resourceName);
        String s = sb.toString();
        Intrinsics.checkNotNullExpressionValue(s, "sb.toString()");
        return s;
    }
}
