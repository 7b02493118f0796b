/*
 * Loads lookup lists of cities, and of the areas within one city, in the language reported by the
 * shared LocalizationManager. Each getter reads a DAO field that must be assigned before the call,
 * asks it for a Flow filtered by language, and suspends until that Flow's first emission, which
 * becomes the result.
 */
package location.lookup;

import app.common.LocalizationManager;

import base.BaseRepo;

import app.database.dao.AreaDao;
import app.database.dao.BundleDao;
import app.database.dao.CityDao2;
import app.database.dao.CovidDao;
import app.database.dao.LabDao;
import app.database.dao.ScanDao;

import kotlinx.coroutines.flow.FlowKt;

import com.lorvonex.core.database.model.entity.AreaEntity;
import com.lorvonex.core.database.model.entity.CityEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LocationLookupRepository extends BaseRepo {
    public CityDao2 citiesDao;
    public AreaDao areaDao;
    public ScanDao districtDao;
    public LabDao regionDao;
    public CovidDao countryDao;
    public BundleDao postalCodeDao;

    /**
     * Suspending call that returns either the area list for cityId or the coroutine suspension
     * marker. It throws if areaDao or LocalizationManager.instance has not been set.
     */
    public final Object getAreas(int cityId, Continuation<? super List<AreaEntity>> completion) {
        AreaDao areaDao = this.areaDao;
        if (areaDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("areaDao");
        }

        LocalizationManager localizationManager = LocalizationManager.instance;
        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }

        return FlowKt.first(areaDao.getAreasByCityId(cityId, localizationManager.getLanguage()), completion);
    }

    /**
     * Same pattern as getAreas but with no city filter, so every city in the current language
     * comes back.
     */
    public final Object getCities(Continuation<? super List<CityEntity>> completion) {
        CityDao2 citiesDao = this.citiesDao;
        if (citiesDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("citiesDao");
        }

        LocalizationManager localizationManager = LocalizationManager.instance;
        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
        }

        return FlowKt.first(citiesDao.getAllCities(localizationManager.getLanguage()), completion);
    }

    public LocationLookupRepository() {
        super(4);
    }
}
