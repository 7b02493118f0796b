package layout;

import app.delegate.DelegatingHandler;

/**
 * Fixes the superclass constructor argument at 4 and adds nothing else.
 */
public final class FourSlotLayout extends DelegatingHandler {

    public FourSlotLayout() {
        super(4);
    }
}
