/*
 * Adds nothing to BaseRepo beyond passing 4 to its constructor.
 */
package app.sync.workers;

import base.BaseRepo;

public final class TitleSyncWorker extends BaseRepo {

    public TitleSyncWorker() {
        super(4);
    }
}
