/*
 * Passes the repository and the new vitals record to AddVitalAction and returns that action's
 * Resource result to the caller unchanged.
 */
package usecase

import app.result.Resource
import com.lorvonex.se7etak.emr.vital.data.AddVitalAction
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import vitals.VitalsRepository

/** Saves a new vitals record (POST api/vitals). */
class AddVitalUseCase(private val repository: VitalsRepository) {
    suspend fun addVital(vital: Vital): Resource<Vital> = AddVitalAction.execute(repository, vital)
}
