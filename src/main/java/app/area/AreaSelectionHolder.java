/*
 * Empty holder whose constructor only hands 4 to BaseRepo.
 */
package app.area;

import base.BaseRepo;

public final class AreaSelectionHolder extends BaseRepo {
    public AreaSelectionHolder() {
        super(4);
    }
}
