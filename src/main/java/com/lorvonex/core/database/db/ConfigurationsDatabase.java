/*
 * Declares a Room database holding eleven entity tables, from countries, cities and areas to labs,
 * scans, bundles and relations. Room generates the concrete subclass at build time, and each table
 * is reached through its matching abstract DAO accessor on an instance built by Room.
 */
package com.lorvonex.core.database.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lorvonex.core.database.model.entity.AreaEntity;
import com.lorvonex.core.database.model.entity.BenefitEntity;
import com.lorvonex.core.database.model.entity.BundleEntity;
import com.lorvonex.core.database.model.entity.CityEntity;
import com.lorvonex.core.database.model.entity.CountryEntity;
import com.lorvonex.core.database.model.entity.CovidEntity;
import com.lorvonex.core.database.model.entity.DoctorTitleEntity;
import com.lorvonex.core.database.model.entity.DoctorTypeEntity;
import com.lorvonex.core.database.model.entity.LabEntity;
import com.lorvonex.core.database.model.entity.RelationEntity;
import com.lorvonex.core.database.model.entity.ScanEntity;

import app.database.dao.AreaDao;
import app.database.dao.BenefitDao;
import app.database.dao.BundleDao;
import app.database.dao.CityDao2;
import app.database.dao.CountryDao;
import app.database.dao.CovidDao;
import app.database.dao.DoctorTitleDao;
import app.database.dao.DoctorTypeDao;
import app.database.dao.LabDao;
import app.database.dao.RelationDao;
import app.database.dao.ScanDao;

/**
 * Room compares version 6 with the version stored on the device, so any change to these entity
 * classes needs a higher number plus a migration, or opening fails; exportSchema false stops Room
 * writing schema JSON files at build time.
 */
@Database(entities = {CountryEntity.class,
        CityEntity.class,
        AreaEntity.class,
        CovidEntity.class,
        BundleEntity.class,
        ScanEntity.class,
        LabEntity.class,
        DoctorTitleEntity.class,
        DoctorTypeEntity.class,
        BenefitEntity.class,
        RelationEntity.class}
        , version = 6, exportSchema = false)
public abstract class ConfigurationsDatabase extends RoomDatabase {

    public abstract AreaDao areaDao();

    public abstract BenefitDao benefitDao();

    public abstract BundleDao bundleDao();

    // Named cityDao but returns CityDao2; Room implements whichever DAO type is declared here.
    public abstract CityDao2 cityDao();

    public abstract CountryDao countryDao();

    public abstract CovidDao covidDao();

    public abstract DoctorTitleDao doctorTitleDao();

    public abstract DoctorTypeDao doctorTypeDao();

    public abstract LabDao labDao();

    public abstract RelationDao relationDao();

    public abstract ScanDao scanDao();
}
