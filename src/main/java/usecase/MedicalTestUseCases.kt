package usecase

import app.network.client.NetworkDependencies
import com.lorvonex.se7etak.emr.medical_tests.data.repository.deleteMedicalTest
import com.lorvonex.se7etak.emr.medical_tests.data.repository.garneRel
import com.lorvonex.se7etak.emr.medical_tests.data.repository.getMedicalTest
import com.lorvonex.se7etak.emr.medical_tests.domain.model.GarneRelPayload

/**
 * The medical-test use cases of the list, add, edit and files screens. Each holds the medical
 * test repository (NetworkDependencies); the view models call its functions directly or invoke
 * the use case.
 */
class GetMedicalTestsUseCase(val dependencies: NetworkDependencies) {
    suspend operator fun invoke(queryParams: HashMap<String, Any>) = dependencies.getMedicalTest(queryParams)
}

class DeleteMedicalTestUseCase(val dependencies: NetworkDependencies) {
    suspend operator fun invoke(testId: Int) = dependencies.deleteMedicalTest(testId)
}

class AddMedicalTestUseCase(val dependencies: NetworkDependencies) {
    suspend operator fun invoke(payload: GarneRelPayload) = dependencies.garneRel(payload)
}

class EditMedicalTestUseCase(val dependencies: NetworkDependencies)

class GetMedicalTestDetailsUseCase(val dependencies: NetworkDependencies)
