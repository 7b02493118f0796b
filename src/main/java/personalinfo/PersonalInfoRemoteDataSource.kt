package personalinfo

import app.result.Resource
import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel

/**
 * Remote source of the personal medical info (PersonalInfoRemoteDataSourceImpl).
 */
interface PersonalInfoRemoteDataSource {
    suspend fun getPersonalInfo(): Resource<PersonalInfoModel>

    suspend fun updatePersonalInfo(updates: Map<String, Any>): Resource<PersonalInfoModel>
}
