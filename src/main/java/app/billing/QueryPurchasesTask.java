/*
 * Runnable that starts a SKU-details query for in-app products, using the purchase identifiers the
 * owning billing wrapper keeps as history, and hands onComplete on to that query. Its own body and
 * the call into the wrapper each sit inside a crash-shield check. A flagged object makes run
 * return without querying, and any throwable goes to the handler rather than to the caller.
 */
package app.billing;

import java.util.ArrayList;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;

public final class QueryPurchasesTask implements Runnable {

    public final InAppPurchaseBillingClientWrapper owner;
    public final Runnable onComplete;

    public QueryPurchasesTask(InAppPurchaseBillingClientWrapper owner, Runnable onComplete) {
        this.owner = owner;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            InAppPurchaseBillingClientWrapper owner = this.owner;
            // The set is copied into a new list, so the query works on the identifiers present at
            // this moment.
            ArrayList skuList = new ArrayList<>(InAppPurchaseBillingClientWrapper.access$getHistoryPurchaseSet$p(this.owner));
            Runnable onComplete = this.onComplete;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapper.class)) {
                try {
                    owner.querySkuDetailsAsync("inapp", skuList, onComplete);
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, InAppPurchaseBillingClientWrapper.class);
                }
            }
        } catch (Throwable th) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, this);
        }
    }
}
