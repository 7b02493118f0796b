/*
 * Builds and runs the SQLite store behind ConfigurationsDatabase: it creates nine data tables plus
 * Room's master table, checks on open that the tables on disk still have the expected columns, and
 * hands out nine DAO objects that are each built once. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured open-helper factory, so table creation, destructive drops,
 * migration hooks and schema validation all run from Room's open path. The table names used in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * must stay in step, so adding or renaming a table means editing all five. The DAO accessors share
 * this instance and use double-checked locking on volatile fields.
 */
package com.lorvonex.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import local.app.database.dao.AreaDao;
import local.app.database.dao.AreaDaoImpl;
import local.app.database.dao.BundleDao;
import local.app.database.dao.BundleDaoImpl;
import local.app.database.dao.CityDao;
import local.app.database.dao.CityDaoImpl;
import local.app.database.dao.CountriesDao;
import local.app.database.dao.CountryDao;
import local.app.database.dao.CountryDaoImpl;
import local.app.database.dao.CovidDaoImpl;
import local.app.database.dao.DoctorTitleDao;
import local.app.database.dao.DoctorTitleDaoImpl;
import local.app.database.dao.DoctorTypeDao;
import local.app.database.dao.DoctorTypeDaoImpl;
import local.app.database.dao.LabDao;
import local.app.database.dao.LabDaoImpl;
import local.app.database.dao.ScanDao;
import local.app.database.dao.ScanDaoImpl;

/**
 * Each DAO created here receives this instance, so all DAOs share one open helper, one transaction
 * state and one invalidation tracker.
 */
public final class ConfigurationsDatabase_Impl extends ConfigurationsDatabase {
  /**
   * Each DAO field starts null and is filled once by its accessor below; volatile makes a write
   * done inside the synchronized block visible to threads that read it on the unlocked fast path.
   */
  public volatile CountriesDao covidDao;

  public volatile AreaDao areaDao;

  public volatile CountryDao countryDao;

  public volatile DoctorTypeDao doctorTypeDao;

  public volatile DoctorTitleDao doctorTitleDao;

  public volatile BundleDao bundleDao;

  public volatile CityDao cityDao;

  public volatile ScanDao scanDao;

  public volatile LabDao labDao;

  /**
   * Room calls this once during setup, and getOpenHelper later returns the helper built here; no
   * table exists until that helper first opens the file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version, which RoomOpenHelper compares with the file's stored version to
    // choose between create, migrate or plain open; it also compares the first hash passed after
    // this delegate with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already has the tables; every column is NOT
        // NULL except the text columns of the two doctor tables, and onValidateSchema must repeat
        // exactly these columns and null flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT NOT NULL, `countryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AreaEntity` (`id` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `enName` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovidEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BundleEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScanEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_title_table` (`id` INTEGER NOT NULL, `arTitle` TEXT, `enTitle` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_type_table` (`id` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds a single row that records which schema the file was built
        // for.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the fixed row instead of failing on its primary key; the
        // hash must equal the identity hash passed to RoomOpenHelper, or the next open treats the
        // file as a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd643ea0ddaab049302364df939ac1f9')");
      }

      // Drops every data table for a destructive reset; room_master_table is kept, and Room runs
      // createAllTables afterwards, which rewrites its row.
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
        // mCallbacks is null when no callbacks were registered, hence the check; listeners hear of
        // the reset only after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is new, after the tables exist; it just forwards the event to
      // registered callbacks in list order.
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
        // Stores the open handle for the rest of the database class, then sets up change tracking
        // before user callbacks run, so a callback that queries or observes tables finds the
        // tracker ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops FTS sync triggers before migration statements run so they cannot fire mid-migration;
      // no FTS table is declared here, as the empty shadow-table map in createInvalidationTracker
      // shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after a migration has been applied.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file, in
      // creation order, and returns at the first mismatch with a message naming the table and
      // entity class and printing both shapes; a migration that leaves a column's type, null flag
      // or key position different from createAllTables fails here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 for
        // id, 0 for columns outside the key), default value and origin; the map capacity equals
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsCountryEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCountryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets are what the file must also report for equals to hold.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryEntity = new TableInfo("CountryEntity", _columnsCountryEntity, _foreignKeysCountryEntity, _indicesCountryEntity);
        final TableInfo _existingCountryEntity = TableInfo.read(_db, "CountryEntity");
        // Equality covers the whole column map, so a missing table, whose read yields no columns,
        // fails just as a changed column does.
        if (!_infoCountryEntity.equals(_existingCountryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryEntity(com.lorvonex.database.model.entity.CountryEntity).\n"
                  + " Expected:\n" + _infoCountryEntity + "\n"
                  + " Found:\n" + _existingCountryEntity);
        }
        // countryId is a plain INTEGER NOT NULL column; no foreign key ties it to CountryEntity,
        // so SQLite does not check that the referenced country exists.
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsCityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        if (!_infoCityEntity.equals(_existingCityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CityEntity(com.lorvonex.database.model.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        // Columns are compared by name through the map, so their order does not matter, but each
        // name, including cityId and name, must match createAllTables exactly.
        final HashMap<String, TableInfo.Column> _columnsAreaEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAreaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaEntity = new TableInfo("AreaEntity", _columnsAreaEntity, _foreignKeysAreaEntity, _indicesAreaEntity);
        final TableInfo _existingAreaEntity = TableInfo.read(_db, "AreaEntity");
        if (!_infoAreaEntity.equals(_existingAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaEntity(com.lorvonex.database.model.entity.AreaEntity).\n"
                  + " Expected:\n" + _infoAreaEntity + "\n"
                  + " Found:\n" + _existingAreaEntity);
        }
        // This block and the next three share one shape (id, name, arName); a column change to any
        // of these tables must be made here, in createAllTables and in the entity class named in
        // the message together.
        final HashMap<String, TableInfo.Column> _columnsCovidEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCovidEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovidEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovidEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovidEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCovidEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovidEntity = new TableInfo("CovidEntity", _columnsCovidEntity, _foreignKeysCovidEntity, _indicesCovidEntity);
        final TableInfo _existingCovidEntity = TableInfo.read(_db, "CovidEntity");
        if (!_infoCovidEntity.equals(_existingCovidEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CovidEntity(com.lorvonex.database.model.entity.CovidEntity).\n"
                  + " Expected:\n" + _infoCovidEntity + "\n"
                  + " Found:\n" + _existingCovidEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBundleEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBundleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundleEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBundleEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBundleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBundleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBundleEntity = new TableInfo("BundleEntity", _columnsBundleEntity, _foreignKeysBundleEntity, _indicesBundleEntity);
        final TableInfo _existingBundleEntity = TableInfo.read(_db, "BundleEntity");
        if (!_infoBundleEntity.equals(_existingBundleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BundleEntity(com.lorvonex.database.model.entity.BundleEntity).\n"
                  + " Expected:\n" + _infoBundleEntity + "\n"
                  + " Found:\n" + _existingBundleEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsScanEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsScanEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanEntity = new TableInfo("ScanEntity", _columnsScanEntity, _foreignKeysScanEntity, _indicesScanEntity);
        final TableInfo _existingScanEntity = TableInfo.read(_db, "ScanEntity");
        if (!_infoScanEntity.equals(_existingScanEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ScanEntity(com.lorvonex.database.model.entity.ScanEntity).\n"
                  + " Expected:\n" + _infoScanEntity + "\n"
                  + " Found:\n" + _existingScanEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLabEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLabEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabEntity = new TableInfo("LabEntity", _columnsLabEntity, _foreignKeysLabEntity, _indicesLabEntity);
        final TableInfo _existingLabEntity = TableInfo.read(_db, "LabEntity");
        if (!_infoLabEntity.equals(_existingLabEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LabEntity(com.lorvonex.database.model.entity.LabEntity).\n"
                  + " Expected:\n" + _infoLabEntity + "\n"
                  + " Found:\n" + _existingLabEntity);
        }
        // This table has its own table name, so both the read and the message use
        // doctor_title_table rather than the entity name.
        final HashMap<String, TableInfo.Column> _columnsDoctorTitleEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsDoctorTitleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The false not-null flag on both title columns matches their missing NOT NULL in
        // createAllTables; changing one without the other fails validation.
        _columnsDoctorTitleEntity.put("arTitle", new TableInfo.Column("arTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTitleEntity.put("enTitle", new TableInfo.Column("enTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorTitleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctorTitleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctorTitleEntity = new TableInfo("doctor_title_table", _columnsDoctorTitleEntity, _foreignKeysDoctorTitleEntity, _indicesDoctorTitleEntity);
        final TableInfo _existingDoctorTitleEntity = TableInfo.read(_db, "doctor_title_table");
        if (!_infoDoctorTitleEntity.equals(_existingDoctorTitleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "doctor_title_table(com.lorvonex.database.model.entity.DoctorTitleEntity).\n"
                  + " Expected:\n" + _infoDoctorTitleEntity + "\n"
                  + " Found:\n" + _existingDoctorTitleEntity);
        }
        // Capacity 2 because this table has only id and a nullable type column.
        final HashMap<String, TableInfo.Column> _columnsDoctorTypeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDoctorTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTypeEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctorTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctorTypeEntity = new TableInfo("doctor_type_table", _columnsDoctorTypeEntity, _foreignKeysDoctorTypeEntity, _indicesDoctorTypeEntity);
        final TableInfo _existingDoctorTypeEntity = TableInfo.read(_db, "doctor_type_table");
        if (!_infoDoctorTypeEntity.equals(_existingDoctorTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "doctor_type_table(com.lorvonex.database.model.entity.DoctorTypeEntity).\n"
                  + " Expected:\n" + _infoDoctorTypeEntity + "\n"
                  + " Found:\n" + _existingDoctorTypeEntity);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dd643ea0ddaab049302364df939ac1f9", "e0ad64919df09bba8cb4614e9ba2af2e");
    // The file name comes from the Room configuration, and a null name gives an in-memory
    // database; the callback is the RoomOpenHelper above, so every create, upgrade and open passes
    // through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the concrete SQLite implementation; this class
    // supplies only the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Room's change notifications are keyed by the table names passed here, so the list must match
   * createAllTables; a table left out would never notify its observers.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CountryEntity","CityEntity","AreaEntity","CovidEntity","BundleEntity","ScanEntity","LabEntity","doctor_title_table","doctor_type_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // nine deletes plus VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure midway rolls every table back instead of
      // leaving some emptied.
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
      // Skipped when a DELETE throws, so endTransaction then rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is closed first whether or not the deletes succeeded, because the cleanup
      // below needs to run outside it.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages into the main file; the returned cursor is
      // closed at once since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller holds an outer transaction
      // the file is not shrunk and only the rows are gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room reads this map at setup to match converter classes to DAOs; every entry is an empty list,
   * so no DAO here requires a type converter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CountriesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AreaDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DoctorTypeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DoctorTitleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BundleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LabDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Fast path: a non-null volatile read returns without locking, so only the first callers contend
   * for the lock.
   */
  @Override
  public CountriesDao covidDao() {
    if (covidDao != null) {
      return covidDao;
    } else {
      // Locks on the database instance, which all nine accessors share, so two threads cannot each
      // build a DAO.
      synchronized(this) {
        // Second check, because another thread may have built the DAO while this one waited for
        // the lock.
        if(covidDao == null) {
          // The accessor typed CountriesDao is served by CovidDaoImpl, which receives this
          // database for its queries.
          covidDao = new CovidDaoImpl(this);
        }
        return covidDao;
      }
    }
  }

  /**
   * Same double-checked pattern as covidDao; one AreaDaoImpl is built and reused for the life of
   * this instance.
   */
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

  /**
   * One CountryDaoImpl is built under the shared lock on first use and returned unlocked
   * afterwards.
   */
  @Override
  public CountryDao countryDao() {
    if (countryDao != null) {
      return countryDao;
    } else {
      synchronized(this) {
        if(countryDao == null) {
          countryDao = new CountryDaoImpl(this);
        }
        return countryDao;
      }
    }
  }

  /**
   * Same double-checked pattern; DoctorTypeDaoImpl works on doctor_type_table through this
   * database.
   */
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

  /**
   * Same double-checked pattern; DoctorTitleDaoImpl works on doctor_title_table through this
   * database.
   */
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

  /**
   * One BundleDaoImpl is built under the shared lock on first use and returned unlocked
   * afterwards.
   */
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

  /**
   * Same double-checked pattern; one CityDaoImpl is built and cached in the volatile field.
   */
  @Override
  public CityDao cityDao() {
    if (cityDao != null) {
      return cityDao;
    } else {
      synchronized(this) {
        if(cityDao == null) {
          cityDao = new CityDaoImpl(this);
        }
        return cityDao;
      }
    }
  }

  /**
   * Same double-checked pattern; one ScanDaoImpl is built and cached in the volatile field.
   */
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

  /**
   * Same double-checked pattern; one LabDaoImpl is built under the shared lock and cached in the
   * volatile field.
   */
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
}
