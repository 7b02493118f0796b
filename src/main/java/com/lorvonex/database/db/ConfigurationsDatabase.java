/*
 * A Room database that holds configuration and reference data: nine entity tables, each with an
 * abstract DAO accessor whose implementation Room generates. Any change to the entity set or to
 * their columns needs a higher version number.
 */
package com.lorvonex.database.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.module.database.dao.AreaDao;
import app.module.database.dao.BundleDao;
import app.module.database.dao.CityDao;
import app.module.database.dao.CountriesDao;
import app.module.database.dao.CountryDao;
import app.module.database.dao.DoctorTitleDao;
import app.module.database.dao.DoctorTypeDao;
import app.module.database.dao.LabDao;
import app.module.database.dao.ScanDao;
import app.module.database.model.entity.Area;
import app.module.database.model.entity.BundleItem;
import app.module.database.model.entity.City;
import app.module.database.model.entity.Country;
import app.module.database.model.entity.CountryEntry;
import app.module.database.model.entity.DoctorTitle;
import app.module.database.model.entity.DoctorType;
import app.module.database.model.entity.Lab;
import app.module.database.model.entity.Scan;

/**
 * Schema version 2. Room compares this number with the version stored on the device when the
 * database is opened.
 */
@Database(
   entities = {Country.class, City.class, Area.class, CountryEntry.class, BundleItem.class, Scan.class, Lab.class, DoctorTitle.class, DoctorType.class},
   version = 2
)
public abstract class ConfigurationsDatabase extends RoomDatabase {
   public abstract CountryDao countryDao();

   public abstract CityDao cityDao();

   public abstract AreaDao areaDao();

   // A separate accessor from countryDao, backed by its own DAO type.
   public abstract CountriesDao countriesDao();

   public abstract BundleDao bundleDao();

   public abstract ScanDao scanDao();

   public abstract LabDao labDao();

   public abstract DoctorTitleDao doctorTitleDao();

   public abstract DoctorTypeDao doctorTypeDao();
}
