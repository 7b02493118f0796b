package com.lorvonex.se7etak.emr.medical_tests.domain.usecase

import app.network.client.NetworkDependencies

/**
 * The lab picker's two loads: the labs from the server (GarneRelUseCase) and the test names kept
 * on the device (DeleteMedicalTestUseCase). Both hold the medical test repository.
 */
class GarneRelUseCase(val repository: NetworkDependencies)

class DeleteMedicalTestUseCase(val repository: NetworkDependencies)
