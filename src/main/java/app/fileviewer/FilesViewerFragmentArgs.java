/*
 * Holds the route and id navigation arguments for the files viewer screen and rebuilds them from a
 * Bundle, with value-based equality, hashing and text form.
 */
package app.fileviewer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilesViewerFragmentArgs implements NavArgs {

    public final int id;

    public final String route;

    public static final FilesViewerFragmentArgs fromBundle(Bundle bundle) {
        // The checks run in order: route key present, route non-null, then id key present. So a
        // bundle with a null route and no id reports the null route, and each failure throws
        // IllegalArgumentException.
        if (!BundleUtils.hasKey(bundle, "bundle", FilesViewerFragmentArgs.class, "route")) {
            throw new IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue");
        }
        String route = bundle.getString("route");
        if (route != null) {
            if (!bundle.containsKey("id")) {
                throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
            }
            // The id is read only after its key is confirmed, since getInt would otherwise quietly
            // return 0.
            return new FilesViewerFragmentArgs(route, bundle.getInt("id"));
        }
        throw new IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.");
    }

    public FilesViewerFragmentArgs(String route, int id) {
        this.route = route;
        this.id = id;
    }

    @Override
    public int hashCode() {
        // Combines both fields: for example, a route hashing to 10 with id 3 gives 10 * 31 + 3 =
        // 313.
        return (this.route.hashCode() * 31) + Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        // Produces text such as FilesViewerFragmentArgs(route=lab, id=5).
        StringBuilder sb = new StringBuilder();
        sb.append("FilesViewerFragmentArgs(route=");
        sb.append(this.route);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FilesViewerFragmentArgs)) {
            return false;
        }
        FilesViewerFragmentArgs filesViewerFragmentArgs = (FilesViewerFragmentArgs) object;
        if (!Intrinsics.areEqual(this.route, filesViewerFragmentArgs.route)) {
            return false;
        }
        return this.id == filesViewerFragmentArgs.id;
    }
}
