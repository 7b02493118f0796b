package app.area;

import app.delegate.DelegatingHandler;

public final class AreaEventHolder extends DelegatingHandler {
    /**
     * Adds no state; differs from the other area holders only by type.
     */
    public AreaEventHolder() {
        super(4);
    }
}
