package app.sync.workers;

import app.delegate.DelegatingHandler;

public final class ClinicSyncWorker extends DelegatingHandler {

    public ClinicSyncWorker() {
        // Passes the same 4 as the other sync workers.
        super(4);
    }
}
