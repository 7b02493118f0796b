package labtest

import com.lorvonex.core.database.model.LabModel

/**
 * The lab tests a patient can pick, from the configuration cache.
 */
interface LabTestRequestLocalRepo {
    suspend fun getLabTests(): List<LabModel>
}
