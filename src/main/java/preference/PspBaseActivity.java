package preference;

import app.database.dao.RelationDao;
import base.BaseRepo;
import app.session.SessionHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PspBaseActivity extends BaseRepo {

    public SessionHolder pspPref;

    public RelationDao relationDao;

    public PspBaseActivity() {
        super(4);
    }

    /**
     * Never returns null. If pspPref is unset, Intrinsics.throwUninitializedPropertyAccessException
     * is called, and if that returns, a NullPointerException is thrown.
     */
    public final SessionHolder getPspPref() {
        SessionHolder pspPref = this.pspPref;
        if (pspPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pspPref");
            throw null;
        }
        return pspPref;
    }
}
