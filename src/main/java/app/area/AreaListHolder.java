package app.area;

import app.delegate.DelegatingHandler;

public final class AreaListHolder extends DelegatingHandler {
    /**
     * Adds no state; differs from the other area holders only by type.
     */
    public AreaListHolder() {
        super(4);
    }
}
