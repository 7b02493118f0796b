/*
 * Checks whether a non-null Bundle holds a key, after pointing the bundle's class loader at the
 * given class.
 */
package auth.navigation;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleUtils {
    public static boolean hasKey(Bundle bundle, String source, Class type, String key) {
        Intrinsics.checkNotNullParameter(bundle, source);
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }
}
