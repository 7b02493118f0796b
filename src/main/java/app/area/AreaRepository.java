package app.area;

import androidx.annotation.NonNull;

import app.database.dao.AreaDao;
import app.database.dao.CityDao2;
import app.database.dao.CountryDao;
import app.delegate.DelegatingHandler;

/**
 * Only areaDao is set here; regionState and regionSelection stay null until assigned.
 */
public final class AreaRepository extends DelegatingHandler {

    public AreaDao areaDao;

    public CountryDao regionState;

    public CityDao2 regionSelection;

    public AreaRepository(@NonNull AreaDao areaDao) {
        super(4);
        this.areaDao = areaDao;
    }
}
