package app.area;

import app.delegate.DelegatingHandler;

public final class AreaSelectionHolder extends DelegatingHandler {
    /**
     * Adds no state; differs from the other area holders only by type.
     */
    public AreaSelectionHolder() {
        super(4);
    }
}
