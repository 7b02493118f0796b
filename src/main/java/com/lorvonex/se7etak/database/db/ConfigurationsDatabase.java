/*
 * Declares the Room database that holds eleven configuration entity tables at schema version 5. It
 * exposes eleven abstract DAO getters, named after those entities, which Room implements in
 * generated code. Callers build an instance with Room's database builder and reach each table's
 * queries through the matching getter.
 */
package com.lorvonex.se7etak.database.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lorvonex.se7etak.database.model.entity.AreaEntity;
import com.lorvonex.se7etak.database.model.entity.BenefitEntity;
import com.lorvonex.se7etak.database.model.entity.BundleEntity;
import com.lorvonex.se7etak.database.model.entity.CityEntity;
import com.lorvonex.se7etak.database.model.entity.CountryEntity;
import com.lorvonex.se7etak.database.model.entity.CovidEntity;
import com.lorvonex.se7etak.database.model.entity.DoctorTitleEntity;
import com.lorvonex.se7etak.database.model.entity.DoctorTypeEntity;
import com.lorvonex.se7etak.database.model.entity.LabEntity;
import com.lorvonex.se7etak.database.model.entity.RelationEntity;
import com.lorvonex.se7etak.database.model.entity.ScanEntity;

import app.data.local.db.dao.CountryDao;
import app.data.local.db.dao.CityDao;
import app.data.local.db.dao.AreaDao;
import app.data.local.db.dao.CovidDao;
import app.data.local.db.dao.BundleDao;
import app.data.local.db.dao.ScanDao;
import app.data.local.db.dao.LabDao;
import app.data.local.db.dao.DoctorTitleDao;
import app.data.local.db.dao.DoctorTypeDao;
import app.data.local.db.dao.BenefitDao;
import app.data.local.db.dao.RelationDao;

/**
 * Each listed entity becomes a table. Adding, removing or altering one changes the schema, so the
 * version must be raised with a migration or a destructive fallback; otherwise Room fails when it
 * opens a database that was stored earlier.
 */
@Database(entities = {CountryEntity.class, CityEntity.class, AreaEntity.class
        , CovidEntity.class, BundleEntity.class, ScanEntity.class
        , LabEntity.class, DoctorTitleEntity.class, DoctorTypeEntity.class,
        BenefitEntity.class, RelationEntity.class
}, version = 5

)

public abstract class ConfigurationsDatabase extends RoomDatabase {
    // Room generates these bodies; each returned type must be an interface or abstract class
    // annotated with Dao.
    public abstract CountryDao countryDao();

    public abstract CityDao cityDao();

    public abstract AreaDao areaDao();

    public abstract CovidDao covidDao();

    public abstract BundleDao bundleDao();

    public abstract ScanDao scanDao();

    public abstract LabDao labDao();

    public abstract DoctorTitleDao doctorTitleDao();

    public abstract DoctorTypeDao doctorTypeDao();
    public abstract BenefitDao benefitDao();

    public abstract RelationDao relationDao();

}
