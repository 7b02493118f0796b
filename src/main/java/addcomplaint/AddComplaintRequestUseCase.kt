package addcomplaint

import com.lorvonex.se7etak.send_complaint.data.remote.ComplaintRequestRemoteDataSourceImpl
import java.io.File

/**
 * Sends a complaint: its text fields and the attached photos.
 */
class AddComplaintRequestUseCase(val remoteDataSource: ComplaintRequestRemoteDataSourceImpl) {
    suspend operator fun invoke(files: List<File>, params: HashMap<String, String>) =
        remoteDataSource.addComplaintRequest(params, files)
}
