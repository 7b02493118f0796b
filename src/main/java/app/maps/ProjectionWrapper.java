/*
 * Holds an IProjectionDelegate exactly as given, without the null check that CameraUpdate and
 * GoogleMap apply.
 */
package app.maps;

public final class ProjectionWrapper {

    public final com.google.android.gms.maps.internal.IProjectionDelegate delegate;

    public ProjectionWrapper(com.google.android.gms.maps.internal.IProjectionDelegate delegate) {
        this.delegate = delegate;
    }
}
