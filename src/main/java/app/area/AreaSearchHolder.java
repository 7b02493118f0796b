/*
 * Empty holder whose constructor only hands 4 to BaseRepo.
 */
package app.area;

import base.BaseRepo;

public final class AreaSearchHolder extends BaseRepo {
    public AreaSearchHolder() {
        super(4);
    }
}
