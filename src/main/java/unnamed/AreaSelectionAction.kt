package unnamed

import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.se7etak.lab_test_request.domain.model.AreaData
import com.lorvonex.se7etak.service.model.LabModel

/**
 * Builds an [AreaModel] from the captured [AreaData] and passes it with the chosen lab to the adapter's area callback.
 */
class AreaSelectionAction(val callback : AreasAndProvidersAdapter, val areaData: AreaData): (LabModel, AreaData) -> Unit {
    /**
     * The AreaModel is built from the constructor's areaData, not from item. Null names become ""
     * and null ids become 0.
     */
    override fun invoke(lab: LabModel, item: AreaData) {
        callback.onAreaSelected(AreaModel(areaData.enName ?: "", areaData.name ?: "", areaData.areaId ?: 0, areaData.cityId ?: 0, true), lab)
    }
}
