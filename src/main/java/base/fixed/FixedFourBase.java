package base.fixed;

import app.delegate.DelegatingHandler;

public final class FixedFourBase extends DelegatingHandler {
    public FixedFourBase() {
        // Every instance passes the same fixed 4 to DelegatingHandler.
        super(4);
    }
}
