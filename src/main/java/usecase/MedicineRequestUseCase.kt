package usecase

import app.common.LocalizationManager
import app.database.dao.CityDao2
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.se7etak.medicinerequest.data.addMedicineRequest
import insurance.api.NetworkManagerHolder
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody
import java.io.File

/**
 * The medicine request screen's use case: the cities to deliver to (from the configuration cache)
 * and sending the request with its prescription images.
 */
class MedicineRequestUseCase(private val cityDao: CityDao2, private val apiHolder: NetworkManagerHolder) {
    suspend operator fun invoke(): List<CityModel> =
        CityModel.Companion.fromEntities(cityDao.getAllCities(LocalizationManager.instance.language).first())

    suspend operator fun invoke(bodyPart: HashMap<String, RequestBody>, files: List<File>) =
        addMedicineRequest(files, apiHolder, bodyPart)
}
