/*
 * Holder whose constructor only passes 4 to BaseRepo.
 */
package app.area;

import base.BaseRepo;

public final class AreaEventHolder extends BaseRepo {
    public AreaEventHolder() {
        super(4);
    }
}
