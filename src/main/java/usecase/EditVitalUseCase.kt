package usecase

import app.result.Resource
import com.lorvonex.se7etak.emr.vital.data.EditVitalAction
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import vitals.VitalsRepository

/** Saves the changes to a vitals record (PUT api/vitals/{id}). */
class EditVitalUseCase(private val repository: VitalsRepository) {
    suspend fun editVital(vitalId: Int, vital: Vital): Resource<Vital> = EditVitalAction.execute(repository, vitalId, vital)
}
