package app.area;

import androidx.annotation.NonNull;

import app.database.dao.AreaDao;
import app.database.dao.CityDao2;
import app.database.dao.CountryDao;
import base.BaseRepo;

/**
 * Only areaDao is set here; countriesDao and citiesDao stay null until assigned.
 */
public final class AreaRepository extends BaseRepo {

    public AreaDao areaDao;

    public CountryDao countriesDao;

    public CityDao2 citiesDao;

    public AreaRepository(@NonNull AreaDao areaDao) {
        super(4);
        this.areaDao = areaDao;
    }
}
