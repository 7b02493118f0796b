/*
 * Defines an SQLite database of eleven lookup tables through Room. It creates and drops those
 * tables and checks an opened file's schema against the expected column layout. It also hands out
 * one data-access object per DAO interface. RoomOpenHelper drives the lifecycle: createAllTables
 * builds a new file, onValidateSchema compares the live tables with the expected layout, and
 * onOpen records the live database and starts change tracking. The DAO getters build each
 * implementation lazily, passing this database to its constructor. clearAllTables empties every
 * entity table in one transaction and then compacts the file.
 */
package com.lorvonex.core.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.AreaDao;
import app.database.dao.AreaDaoImpl;
import app.database.dao.BenefitDao;
import app.database.dao.BenefitDaoImpl;
import app.database.dao.BundleDao;
import app.database.dao.BundleDaoImpl;
import app.database.dao.CityDao2;
import app.database.dao.CityDaoImpl2;
import app.database.dao.CountryDao;
import app.database.dao.CountryDaoImpl;
import app.database.dao.CovidDao;
import app.database.dao.CovidDaoImpl;
import app.database.dao.DoctorTitleDao;
import app.database.dao.DoctorTitleDaoImpl;
import app.database.dao.DoctorTypeDao;
import app.database.dao.DoctorTypeDaoImpl;
import app.database.dao.LabDao;
import app.database.dao.LabDaoImpl;
import app.database.dao.RelationDao;
import app.database.dao.RelationDaoImpl;
import app.database.dao.ScanDao;
import app.database.dao.ScanDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that fills in the abstract hooks of ConfigurationsDatabase. The table names in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * must stay in step. A table added to one list but not the others would be created yet never
 * dropped, validated, tracked or cleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationsDatabase_Impl extends ConfigurationsDatabase {
  // Cached DAO instances. Each field stays null until its getter first runs, then holds that
  // single instance; nothing here resets it. Volatile makes a value written inside the
  // synchronized block visible to the unlocked read at the top of the getter.
  public volatile CountryDao countryDao;

  public volatile CovidDao covidDao;

  public volatile AreaDao areaDao;

  public volatile BundleDao bundleDao;

  public volatile ScanDao scanDao;

  public volatile LabDao labDao;

  public volatile DoctorTitleDao doctorTitleDao;

  public volatile DoctorTypeDao doctorTypeDao;

  // Named cityDao though its type is CityDao2; cityDao() fills it with a CityDaoImpl2.
  public volatile CityDao2 cityDao;

  public volatile BenefitDao benefitDao;

  public volatile RelationDao relationDao;

  // Builds the SQLite open helper Room uses for all access. A RoomOpenHelper callback carries this
  // schema's create, drop, open and validate logic, and the Room configuration's context and name
  // are wrapped around it. The result is handed to the configured factory.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 6. The first of the two hash strings passed after the
    // delegate is the same string createAllTables writes into room_master_table, so editing one
    // without the other makes them disagree.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CountryEntity is the only table whose arName is NOT NULL; in the other tables that have
        // arName it may be null. onValidateSchema mirrors this with notNull set to true for this
        // column alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // countryId is a plain INTEGER with no FOREIGN KEY clause, so SQLite does not check that
        // it names an existing CountryEntity row. The same holds for cityId in AreaEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT, `countryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AreaEntity` (`id` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `enName` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovidEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BundleEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScanEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT, `description` TEXT NOT NULL, `arDescription` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT, PRIMARY KEY(`id`))");
        // These two tables use snake_case names rather than the entity class name. The validation
        // messages below map them back to DoctorTitleEntity and DoctorTypeEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_title_table` (`id` INTEGER NOT NULL, `arTitle` TEXT, `enTitle` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_type_table` (`id` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BenefitEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconPath` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelationEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash. INSERT OR REPLACE with a fixed id
        // keeps a single row, overwriting any earlier hash instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05da665c540574fb8c7bce4970bebb32')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CountryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AreaEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CovidEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BundleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ScanEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LabEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `doctor_title_table`");
        _db.execSQL("DROP TABLE IF EXISTS `doctor_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `BenefitEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RelationEntity`");
        // mCallbacks is null when no callbacks were registered, which is why every loop in this
        // delegate checks it first. The size is read once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count, 3 here. The order of the put calls does not
        // matter, because columns are keyed by name and map equality ignores order.
        final HashMap<String, TableInfo.Column> _columnsCountryEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCountryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryEntity = new TableInfo("CountryEntity", _columnsCountryEntity, _foreignKeysCountryEntity, _indicesCountryEntity);
        final TableInfo _existingCountryEntity = TableInfo.read(_db, "CountryEntity");
        // A missing table also fails here, since TableInfo.read then finds no columns and cannot
        // equal the expected info. The message names the table, its entity class and both layouts
        // so the mismatch can be traced.
        if (!_infoCountryEntity.equals(_existingCountryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryEntity(com.lorvonex.core.database.model.entity.CountryEntity).\n"
                  + " Expected:\n" + _infoCountryEntity + "\n"
                  + " Found:\n" + _existingCountryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsCityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because CityEntity's arName has no NOT NULL in createAllTables. A flag
        // that disagreed with the DDL would make even a freshly created file fail validation.
        _columnsCityEntity.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        if (!_infoCityEntity.equals(_existingCityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CityEntity(com.lorvonex.core.database.model.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAreaEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAreaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // cityId comes before enName in both the DDL and this map, but position is not compared.
        // Only name, type, nullability and key position count.
        _columnsAreaEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaEntity = new TableInfo("AreaEntity", _columnsAreaEntity, _foreignKeysAreaEntity, _indicesAreaEntity);
        final TableInfo _existingAreaEntity = TableInfo.read(_db, "AreaEntity");
        if (!_infoAreaEntity.equals(_existingAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaEntity(com.lorvonex.core.database.model.entity.AreaEntity).\n"
                  + " Expected:\n" + _infoAreaEntity + "\n"
                  + " Found:\n" + _existingAreaEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCovidEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCovidEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovidEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovidEntity.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovidEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCovidEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovidEntity = new TableInfo("CovidEntity", _columnsCovidEntity, _foreignKeysCovidEntity, _indicesCovidEntity);
        final TableInfo _existingCovidEntity = TableInfo.read(_db, "CovidEntity");
        if (!_infoCovidEntity.equals(_existingCovidEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CovidEntity(com.lorvonex.core.database.model.entity.CovidEntity).\n"
                  + " Expected:\n" + _infoCovidEntity + "\n"
                  + " Found:\n" + _existingCovidEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBundleEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBundleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundleEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundleEntity.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBundleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBundleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBundleEntity = new TableInfo("BundleEntity", _columnsBundleEntity, _foreignKeysBundleEntity, _indicesBundleEntity);
        final TableInfo _existingBundleEntity = TableInfo.read(_db, "BundleEntity");
        if (!_infoBundleEntity.equals(_existingBundleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BundleEntity(com.lorvonex.core.database.model.entity.BundleEntity).\n"
                  + " Expected:\n" + _infoBundleEntity + "\n"
                  + " Found:\n" + _existingBundleEntity);
        }
        // ScanEntity is the widest table, with five columns. Its description and arDescription are
        // both required, while arName may be null.
        final HashMap<String, TableInfo.Column> _columnsScanEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsScanEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("arDescription", new TableInfo.Column("arDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanEntity = new TableInfo("ScanEntity", _columnsScanEntity, _foreignKeysScanEntity, _indicesScanEntity);
        final TableInfo _existingScanEntity = TableInfo.read(_db, "ScanEntity");
        if (!_infoScanEntity.equals(_existingScanEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ScanEntity(com.lorvonex.core.database.model.entity.ScanEntity).\n"
                  + " Expected:\n" + _infoScanEntity + "\n"
                  + " Found:\n" + _existingScanEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLabEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLabEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabEntity.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabEntity = new TableInfo("LabEntity", _columnsLabEntity, _foreignKeysLabEntity, _indicesLabEntity);
        final TableInfo _existingLabEntity = TableInfo.read(_db, "LabEntity");
        if (!_infoLabEntity.equals(_existingLabEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LabEntity(com.lorvonex.core.database.model.entity.LabEntity).\n"
                  + " Expected:\n" + _infoLabEntity + "\n"
                  + " Found:\n" + _existingLabEntity);
        }
        // Both title columns are nullable, so a doctor_title_table row may lack either title; only
        // id is required.
        final HashMap<String, TableInfo.Column> _columnsDoctorTitleEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsDoctorTitleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTitleEntity.put("arTitle", new TableInfo.Column("arTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTitleEntity.put("enTitle", new TableInfo.Column("enTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorTitleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctorTitleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctorTitleEntity = new TableInfo("doctor_title_table", _columnsDoctorTitleEntity, _foreignKeysDoctorTitleEntity, _indicesDoctorTitleEntity);
        final TableInfo _existingDoctorTitleEntity = TableInfo.read(_db, "doctor_title_table");
        if (!_infoDoctorTitleEntity.equals(_existingDoctorTitleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "doctor_title_table(com.lorvonex.core.database.model.entity.DoctorTitleEntity).\n"
                  + " Expected:\n" + _infoDoctorTitleEntity + "\n"
                  + " Found:\n" + _existingDoctorTitleEntity);
        }
        // doctor_type_table has just two columns, so the map is sized 2.
        final HashMap<String, TableInfo.Column> _columnsDoctorTypeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDoctorTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTypeEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctorTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctorTypeEntity = new TableInfo("doctor_type_table", _columnsDoctorTypeEntity, _foreignKeysDoctorTypeEntity, _indicesDoctorTypeEntity);
        final TableInfo _existingDoctorTypeEntity = TableInfo.read(_db, "doctor_type_table");
        if (!_infoDoctorTypeEntity.equals(_existingDoctorTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "doctor_type_table(com.lorvonex.core.database.model.entity.DoctorTypeEntity).\n"
                  + " Expected:\n" + _infoDoctorTypeEntity + "\n"
                  + " Found:\n" + _existingDoctorTypeEntity);
        }
        // BenefitEntity has no arName column, and both name and iconPath are required.
        final HashMap<String, TableInfo.Column> _columnsBenefitEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBenefitEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBenefitEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBenefitEntity.put("iconPath", new TableInfo.Column("iconPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBenefitEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBenefitEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBenefitEntity = new TableInfo("BenefitEntity", _columnsBenefitEntity, _foreignKeysBenefitEntity, _indicesBenefitEntity);
        final TableInfo _existingBenefitEntity = TableInfo.read(_db, "BenefitEntity");
        if (!_infoBenefitEntity.equals(_existingBenefitEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BenefitEntity(com.lorvonex.core.database.model.entity.BenefitEntity).\n"
                  + " Expected:\n" + _infoBenefitEntity + "\n"
                  + " Found:\n" + _existingBenefitEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRelationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationEntity.put("arName", new TableInfo.Column("arName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationEntity = new TableInfo("RelationEntity", _columnsRelationEntity, _foreignKeysRelationEntity, _indicesRelationEntity);
        final TableInfo _existingRelationEntity = TableInfo.read(_db, "RelationEntity");
        if (!_infoRelationEntity.equals(_existingRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RelationEntity(com.lorvonex.core.database.model.entity.RelationEntity).\n"
                  + " Expected:\n" + _infoRelationEntity + "\n"
                  + " Found:\n" + _existingRelationEntity);
        }
        // Reached only when all eleven tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "05da665c540574fb8c7bce4970bebb32", "746aa4957b9c72e1667151f369a8e85b");
    // The file name and context come from the Room configuration, and the callback built above is
    // attached. The helper therefore runs this schema's create, open and migrate hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration picks the concrete SQLite implementation; this method
    // returns whatever helper it creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CountryEntity","CityEntity","AreaEntity","CovidEntity","BundleEntity","ScanEntity","LabEntity","doctor_title_table","doctor_type_table","BenefitEntity","RelationEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CountryEntity`");
      _db.execSQL("DELETE FROM `CityEntity`");
      _db.execSQL("DELETE FROM `AreaEntity`");
      _db.execSQL("DELETE FROM `CovidEntity`");
      _db.execSQL("DELETE FROM `BundleEntity`");
      _db.execSQL("DELETE FROM `ScanEntity`");
      _db.execSQL("DELETE FROM `LabEntity`");
      _db.execSQL("DELETE FROM `doctor_title_table`");
      _db.execSQL("DELETE FROM `doctor_type_table`");
      _db.execSQL("DELETE FROM `BenefitEntity`");
      _db.execSQL("DELETE FROM `RelationEntity`");
      // Marking success right after the last DELETE lets endTransaction commit. If any execSQL
      // threw, this line is skipped and endTransaction rolls back instead.
      super.setTransactionSuccessful();
    } finally {
      // Running in finally means the transaction is ended even when a DELETE fails. The checkpoint
      // and the VACUUM check then still run on the same connection.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged pages back into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. It is therefore skipped when the caller had
      // opened an outer transaction that is still active after endTransaction; otherwise it
      // rebuilds the file to release the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AreaDao.class, Collections.emptyList());
    _typeConvertersMap.put(CityDao2.class, Collections.emptyList());
    _typeConvertersMap.put(BundleDao.class, Collections.emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.emptyList());
    _typeConvertersMap.put(CovidDao.class, Collections.emptyList());
    _typeConvertersMap.put(DoctorTitleDao.class, Collections.emptyList());
    _typeConvertersMap.put(DoctorTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(LabDao.class, Collections.emptyList());
    _typeConvertersMap.put(BenefitDao.class, Collections.emptyList());
    _typeConvertersMap.put(RelationDao.class, Collections.emptyList());
    _typeConvertersMap.put(ScanDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public CountryDao countryDao() {
    if (countryDao != null) {
      return countryDao;
    } else {
      synchronized(this) {
        if(countryDao == null) {
          // The implementation is given this database as its only constructor argument.
          countryDao = new CountryDaoImpl(this);
        }
        return countryDao;
      }
    }
  }

  @Override
  public CovidDao covidDao() {
    if (covidDao != null) {
      return covidDao;
    } else {
      synchronized(this) {
        if(covidDao == null) {
          covidDao = new CovidDaoImpl(this);
        }
        return covidDao;
      }
    }
  }

  @Override
  public AreaDao areaDao() {
    if (areaDao != null) {
      return areaDao;
    } else {
      synchronized(this) {
        if(areaDao == null) {
          areaDao = new AreaDaoImpl(this);
        }
        return areaDao;
      }
    }
  }

  @Override
  public BundleDao bundleDao() {
    if (bundleDao != null) {
      return bundleDao;
    } else {
      synchronized(this) {
        if(bundleDao == null) {
          bundleDao = new BundleDaoImpl(this);
        }
        return bundleDao;
      }
    }
  }

  @Override
  public ScanDao scanDao() {
    if (scanDao != null) {
      return scanDao;
    } else {
      synchronized(this) {
        if(scanDao == null) {
          scanDao = new ScanDaoImpl(this);
        }
        return scanDao;
      }
    }
  }

  @Override
  public LabDao labDao() {
    if (labDao != null) {
      return labDao;
    } else {
      synchronized(this) {
        if(labDao == null) {
          labDao = new LabDaoImpl(this);
        }
        return labDao;
      }
    }
  }

  @Override
  public DoctorTitleDao doctorTitleDao() {
    if (doctorTitleDao != null) {
      return doctorTitleDao;
    } else {
      synchronized(this) {
        if(doctorTitleDao == null) {
          doctorTitleDao = new DoctorTitleDaoImpl(this);
        }
        return doctorTitleDao;
      }
    }
  }

  @Override
  public DoctorTypeDao doctorTypeDao() {
    if (doctorTypeDao != null) {
      return doctorTypeDao;
    } else {
      synchronized(this) {
        if(doctorTypeDao == null) {
          doctorTypeDao = new DoctorTypeDaoImpl(this);
        }
        return doctorTypeDao;
      }
    }
  }

  @Override
  public CityDao2 cityDao() {
    if (cityDao != null) {
      return cityDao;
    } else {
      synchronized(this) {
        if(cityDao == null) {
          cityDao = new CityDaoImpl2(this);
        }
        return cityDao;
      }
    }
  }

  @Override
  public BenefitDao benefitDao() {
    if (benefitDao != null) {
      return benefitDao;
    } else {
      synchronized(this) {
        if(benefitDao == null) {
          benefitDao = new BenefitDaoImpl(this);
        }
        return benefitDao;
      }
    }
  }

  @Override
  public RelationDao relationDao() {
    if (relationDao != null) {
      return relationDao;
    } else {
      synchronized(this) {
        if(relationDao == null) {
          relationDao = new RelationDaoImpl(this);
        }
        return relationDao;
      }
    }
  }
}
