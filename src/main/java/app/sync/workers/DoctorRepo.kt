package app.sync.workers

import app.database.dao.DoctorTitleDao
import app.database.dao.DoctorTypeDao
import base.BaseRepo

/**
 * Doctors, their slots and packages from the backend, titles and types from Room; the calls are
 * the extensions in com.lorvonex.se7etak.booking.repo. The graph sets the fields.
 */
class DoctorRepo : BaseRepo(4) {
    lateinit var doctorTitleDao: DoctorTitleDao
    lateinit var doctorTypeDao: DoctorTypeDao
}
