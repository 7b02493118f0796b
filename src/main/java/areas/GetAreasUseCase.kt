package areas

import app.common.LocalizationManager
import app.database.dao.AreaDao
import com.lorvonex.core.database.model.AreaModel
import kotlinx.coroutines.flow.first

/**
 * The areas of a city from the configuration cache that the splash filled, sorted by name in the
 * app's language.
 */
class GetAreasUseCase(private val areaDao: AreaDao) {
    suspend operator fun invoke(cityId: Int): List<AreaModel> =
        AreaModel.Companion.fromEntities(areaDao.getAreasByCityId(cityId, LocalizationManager.instance.language).first())
}
