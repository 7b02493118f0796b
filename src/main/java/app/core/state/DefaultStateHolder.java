package app.core.state;

import app.delegate.DelegatingHandler;

/**
 * Adds no state or behaviour; it only passes 4 to DelegatingHandler.
 */
public final class DefaultStateHolder extends DelegatingHandler {
    public DefaultStateHolder() {
        super(4);
    }
}
