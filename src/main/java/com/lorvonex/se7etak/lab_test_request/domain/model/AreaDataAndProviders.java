/*
 * A list of AreaData whose lookup and removal by object search only when the argument is an
 * AreaData. Anything else, null included, gives false or -1 at once without scanning the list.
 */
package com.lorvonex.se7etak.lab_test_request.domain.model;

import java.util.ArrayList;

public final class AreaDataAndProviders extends ArrayList<AreaData> {

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof AreaData) {
            return super.contains((AreaData) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof AreaData) {
            return super.indexOf((AreaData) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof AreaData) {
            return super.lastIndexOf((AreaData) obj);
        }
        return -1;
    }

    /**
     * Only remove(Object) is narrowed, while remove(int) by index is inherited unchanged. Matches
     * rely on AreaData.equals, so every field, isSelected included, must agree.
     */
    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof AreaData) {
            return super.remove((AreaData) obj);
        }
        return false;
    }
}
