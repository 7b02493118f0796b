package app.area;

import app.delegate.DelegatingHandler;

public final class AreaSearchHolder extends DelegatingHandler {
    /**
     * Adds no state; differs from the other area holders only by type.
     */
    public AreaSearchHolder() {
        super(4);
    }
}
