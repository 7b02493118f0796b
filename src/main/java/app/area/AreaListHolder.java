/*
 * Empty holder whose constructor only hands 4 to BaseRepo.
 */
package app.area;

import base.BaseRepo;

public final class AreaListHolder extends BaseRepo {
    public AreaListHolder() {
        super(4);
    }
}
