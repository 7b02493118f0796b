package app.maps;

public final class ProjectionWrapper {

    public final je.e_2 delegate;

    /**
     * Unlike GoogleMap, stores the delegate without a null check.
     */
    public ProjectionWrapper(je.e_2 delegate) {
        this.delegate = delegate;
    }
}
