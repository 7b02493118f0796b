package usecase

import datasource.HospitalRequestDataSource

/**
 * Sends a hospital or other-services request: AddHospitalRequestAction builds the upload from
 * the repository's data source.
 */
class AddHospitalRequestUseCase(val repository: Repository) {
    class Repository(val dataSource: HospitalRequestDataSource)
}
