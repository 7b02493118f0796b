package app.sync.workers;

import app.delegate.DelegatingHandler;

public final class DoctorSyncWorker extends DelegatingHandler {

    public DoctorSyncWorker() {
        // Every worker in this package passes 4 to DelegatingHandler.
        super(4);
    }
}
