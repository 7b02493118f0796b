package com.lorvonex.emr.repo

import lib.core.data.dao.DoctorTitleDao
import lib.core.data.entity.test.TestItem
import lib.core.emr.repo.TestRepository

/**
 * Get all tests data.
 */
suspend fun TestRepository.getTests(): List<TestItem> =
    DoctorTitleDao.fetchTests()
