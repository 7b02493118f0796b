package app.sync.workers

import base.BaseRepo

/** The medical specialities from the backend (getSpecialties in com.lorvonex.se7etak.booking.repo). */
class SpecialityRepo : BaseRepo(4)
