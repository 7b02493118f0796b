/*
 * Holder that passes 4 to BaseRepo and exposes a public, nullable UserSession field that any
 * caller may overwrite.
 */
package app.area;

import androidx.annotation.Nullable;

import base.BaseRepo;
import app.session.UserSession;

public final class AreaHolder extends BaseRepo {

    @Nullable
    public UserSession holder;

    public AreaHolder() {
        super(4);
    }
}
