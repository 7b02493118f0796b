package app.billing;

import java.util.ArrayList;

import app.billing.e_2;

public final class QueryPurchasesTask implements Runnable {

    public final e_2 owner;
    public final Runnable onComplete;

    public QueryPurchasesTask(e_2 owner, Runnable onComplete) {
        this.owner = owner;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        if (jb.a_2.b(this)) {
            return;
        }
        // Every Throwable is handed to jb.a_2.a rather than leaving run(), so onComplete may never
        // be called.
        try {
            e_2 owner = this.owner;
            // owner.f receives a fresh copy of the list from e_2.a, not that list itself.
            ArrayList skuList = new ArrayList<>(e_2.a(this.owner));
            Runnable onComplete = this.onComplete;
            if (!jb.a_2.b(e_2.class)) {
                try {
                    owner.f("inapp", skuList, onComplete);
                } catch (Throwable th) {
                    jb.a_2.a(th, e_2.class);
                }
            }
        } catch (Throwable th) {
            jb.a_2.a(th, this);
        }
    }
}
