/*
 * Extends BaseRepo, passing 4 to its constructor. It keeps the DoctorTypeDao and DoctorTitleDao
 * given by the caller as public final fields for later use.
 */
package app.sync.workers;

import app.database.dao.DoctorTitleDao;
import app.database.dao.DoctorTypeDao;
import base.BaseRepo;

public final class DoctorDataSyncWorker extends BaseRepo {

    public final DoctorTypeDao doctorTypeDao;
    public final DoctorTitleDao doctorTitleDao;

    public DoctorDataSyncWorker(DoctorTypeDao doctorTypeDao, DoctorTitleDao doctorTitleDao) {
        super(4);
        this.doctorTypeDao = doctorTypeDao;
        this.doctorTitleDao = doctorTitleDao;
    }
}
