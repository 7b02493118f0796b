/*
 * Gets the tests from the repo's testsDataSource rather than its network manager.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

suspend fun getTests(
    dataSource: MedicalTestRepo
): Result<List<TestModel>> {
    return dataSource.testsDataSource.getTests()
}
