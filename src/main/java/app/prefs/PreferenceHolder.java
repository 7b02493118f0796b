/*
 * Holds a UserSession assigned from outside, with a getter that fails when it has not been set.
 */
package app.prefs;

import base.BaseRepo;

import app.session.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceHolder extends BaseRepo {
    public UserSession userPref;

    public PreferenceHolder() {
        super(4);
    }

    // Fails like an uninitialized lateinit property when nothing was injected
    public final UserSession getUserPref() {
        UserSession userPref = this.userPref;
        if (userPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPref");
            // The call above always throws, so this line is never reached.
            throw null;
        }
        return userPref;
    }
}
