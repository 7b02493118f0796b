package fetch

import com.lorvonex.se7etak.emr.personalinfo.data.PersonalInfoRepoImpl

/**
 * Loads the patient's personal medical info.
 */
class GetPersonalInfoUseCase(val repository: PersonalInfoRepoImpl) {
    suspend operator fun invoke() = repository.getPersonalInfo()
}
