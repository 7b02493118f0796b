/*
 * Layout type that passes 4 to the BaseRepo constructor and adds nothing of its own.
 */
package layout;

import base.BaseRepo;

public final class FourSlotLayout extends BaseRepo {

    public FourSlotLayout() {
        super(4);
    }
}
