package app.sync.workers;

import app.delegate.DelegatingHandler;

public final class TitleSyncWorker extends DelegatingHandler {

    public TitleSyncWorker() {
        // Passes the same 4 as the other sync workers.
        super(4);
    }
}
