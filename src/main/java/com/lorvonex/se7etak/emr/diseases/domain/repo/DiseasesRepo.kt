package com.lorvonex.se7etak.emr.diseases.domain.repo

import base.BaseRepo

/**
 * The patient's diseases calls (getDiseases), as extension functions.
 */
class DiseasesRepo : BaseRepo(4)
