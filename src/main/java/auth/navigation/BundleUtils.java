package auth.navigation;

import android.os.Bundle;

import qk.c0_2;

public final class BundleUtils {
    /**
     * Sets the bundle class loader from type, then reports whether key is present.
     */
    public static boolean hasKey(Bundle bundle, String source, Class type, String key) {
        c0_2.j(bundle, source);
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }
}
