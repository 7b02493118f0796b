package preference;

import app.database.dao.RelationDao;
import app.delegate.DelegatingHandler;
import app.session.SessionHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PspBaseActivity extends DelegatingHandler {

    public SessionHolder pspPref;

    public RelationDao pspManager;

    public PspBaseActivity() {
        super(4);
    }

    /**
     * Never returns null. If pspPref is unset, c0_2.v is called, and if that returns, a
     * NullPointerException is thrown.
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
