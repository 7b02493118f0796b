package app.support2;

import app.delegate.DelegatingHandler;

public final class DefaultLimitBase extends DelegatingHandler {

    public DefaultLimitBase() {
        // Passes a fixed 4 to DelegatingHandler; this class adds nothing else.
        super(4);
    }

}
