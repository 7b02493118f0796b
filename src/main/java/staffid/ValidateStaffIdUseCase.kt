package staffid

import app.result.Resource
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteRepoImpl
import com.lorvonex.se7etak.network_providers.staff_id.data.validateStaffID

/**
 * The staff-ID check of the network screen (StaffIdViewModel): the reply's data is a FlagResponse.
 */
class ValidateStaffIdUseCase(val repository: StaffIdRemoteRepoImpl) {
    @Suppress("UNCHECKED_CAST")
    suspend fun validateStaffId(staffId: String) = repository.validateStaffID(staffId) as Resource<FlagResponse?>
}
