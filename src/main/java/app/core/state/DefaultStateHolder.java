/*
 * Creates a BaseRepo with the fixed constructor argument 4.
 */
package app.core.state;

import base.BaseRepo;

public final class DefaultStateHolder extends BaseRepo {
    public DefaultStateHolder() {
        super(4);
    }
}
