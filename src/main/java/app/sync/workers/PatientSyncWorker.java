package app.sync.workers;

import app.delegate.DelegatingHandler;

public final class PatientSyncWorker extends DelegatingHandler {

    public PatientSyncWorker() {
        // Passes the same 4 as the other sync workers.
        super(4);
    }
}
