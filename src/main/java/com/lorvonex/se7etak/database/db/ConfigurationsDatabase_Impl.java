/*
 * Defines the Room database that holds eleven lookup tables, such as countries, cities, areas,
 * labs, scans, doctor titles and doctor types, and hands out one lazily built DAO for each table.
 * Room's open helper drives the lifecycle through the delegate built in createOpenHelper. That
 * delegate creates the schema on a new file, drops it on destructive migration, checks it against
 * the expected columns after migrations, and records the connection on open.
 * createInvalidationTracker names the same tables so that change observers learn of writes, and
 * clearAllTables empties all of them in one transaction. The table list is repeated in the create,
 * drop, validate, tracker and clear code, so a table that is added or renamed must be changed in
 * each of those places.
 */
package com.lorvonex.se7etak.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.data.local.dao.BenefitDao;
import app.core.data.local.dao.BenefitDaoImpl;
import app.core.data.local.dao.BundleDao;
import app.core.data.local.dao.BundleDaoImpl;
import app.core.data.local.dao.CityDao;
import app.core.data.local.dao.CityDaoImpl;
import app.core.data.local.dao.AreaDao;
import app.core.data.local.dao.AreaDaoImpl;
import app.core.data.local.dao.CountryDao;
import app.core.data.local.dao.CountryDaoImpl;
import app.core.data.local.dao.CovidDao;
import app.core.data.local.dao.CovidDaoImpl;
import app.core.data.local.dao.DoctorTitleDao;
import app.core.data.local.dao.DoctorTitleDaoImpl;
import app.core.data.local.dao.DoctorTypeDao;
import app.core.data.local.dao.DoctorTypeDaoImpl;
import app.core.data.local.dao.LabDao;
import app.core.data.local.dao.LabDaoImpl;
import app.core.data.local.dao.RelationDao;
import app.core.data.local.dao.RelationDaoImpl;
import app.core.data.local.dao.ScanDao;
import app.core.data.local.dao.ScanDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO accessor below overrides one inherited from ConfigurationsDatabase. The superclass
 * supplies the transaction, main-thread check, open-helper and callback members used here.
 */
public final class ConfigurationsDatabase_Impl extends ConfigurationsDatabase {
  /**
   * These fields cache the DAO instances, one per accessor. Each starts null and is set once while
   * holding the database's monitor. They are volatile so that the unlocked first read in each
   * accessor sees an instance that another thread has fully built and published.
   */
  public volatile BundleDao _bundleDao;

  public volatile CovidDao _covidDao;

  public volatile CountryDao _countryDao;

  public volatile RelationDao _relationDao;

  public volatile DoctorTypeDao _doctorTypeDao;

  public volatile ScanDao _scanDao;

  public volatile AreaDao _areaDao;

  public volatile LabDao _labDao;

  public volatile DoctorTitleDao _doctorTitleDao;

  public volatile CityDao _cityDao;

  public volatile BenefitDao _benefitDao;

  /**
   * Builds the SQLite open helper that Room uses for its connections. The anonymous delegate
   * supplies everything the helper must know about the schema, and the configuration supplies the
   * context, file name and helper factory.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version. When a file is at a lower version,
    // RoomOpenHelper runs the configured migrations, or, if destructive fallback is allowed, calls
    // dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs when a file has no schema yet. Every statement uses IF NOT EXISTS so that it does not
      // fail on a table already present, and each table keys its rows by a single INTEGER id
      // column.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // countryId links a city to CountryEntity.id only by value. No FOREIGN KEY clause is
        // declared, so SQLite neither rejects a city whose country is missing nor removes cities
        // when their country is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT NOT NULL, `countryId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // cityId likewise points at CityEntity rows without a constraint. This table keeps enName
        // and name, rather than the enName and arName pair that CountryEntity and CityEntity use,
        // and the validation below expects exactly these names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AreaEntity` (`id` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `enName` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CovidEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BundleEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScanEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, `description` TEXT NOT NULL, `arDescription` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // These two tables are the only ones named in snake_case, and the only ones whose text
        // columns lack NOT NULL. Their rows may therefore hold a null title or type, and the
        // validation below expects that same nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_title_table` (`id` INTEGER NOT NULL, `arTitle` TEXT, `enTitle` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_type_table` (`id` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BenefitEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `iconPath` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelationEntity` (`id` INTEGER NOT NULL, `enName` TEXT NOT NULL, `arName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row under the fixed id 42. Its identity_hash is the same
        // string passed as the first hash to RoomOpenHelper below, which compares it against the
        // file on open. INSERT OR REPLACE keeps a single row when the statement runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe4fea77d8bdd1a1113c3a4fc6998161')");
      }

      // Used for destructive migration. It removes the eleven entity tables but not
      // room_master_table, whose row is overwritten when createAllTables runs next.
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
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added. The loop tells each of them about the data loss only after every table has
        // been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after the tables of a new file exist, so each builder callback's onCreate sees the
      // complete but empty schema.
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
        // mDatabase is assigned before anything else, so the invalidation tracker set up next and
        // the callbacks that follow all use this same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS sync triggers before migrations run. No FTS table is declared in this
      // schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table read from the file with the shape the entities expect, in a fixed
      // order, and returns at the first mismatch. A failure report therefore names only one table,
      // even when several differ. RoomOpenHelper treats an invalid result as a schema error and
      // does not open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The map size hint equals the column count. The Column arguments are the name, SQL type,
        // not-null flag, position in the primary key, default value and the source of the
        // definition. The position is 1 for id, the sole key column, and 0 for columns outside the
        // key; no column here has a default value.
        final HashMap<String, TableInfo.Column> _columnsCountryEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCountryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the file must also have no foreign keys on this table; a FOREIGN
        // KEY clause added by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryEntity = new TableInfo("CountryEntity", _columnsCountryEntity, _foreignKeysCountryEntity, _indicesCountryEntity);
        final TableInfo _existingCountryEntity = TableInfo.read(_db, "CountryEntity");
        // TableInfo.read reports what the file actually holds, and equals compares it with the
        // expected shape. The message prints both descriptions so that the differing column can be
        // spotted. For example, if a migration left enName nullable, Expected shows notNull=true
        // and Found shows notNull=false.
        if (! _infoCountryEntity.equals(_existingCountryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryEntity(com.lorvonex.se7etak.database.model.entity.CountryEntity).\n"
                  + " Expected:\n" + _infoCountryEntity + "\n"
                  + " Found:\n" + _existingCountryEntity);
        }
        // countryId is expected as a plain not-null INTEGER outside the key and with no foreign
        // key, matching the DDL above.
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsCityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        if (! _infoCityEntity.equals(_existingCityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CityEntity(com.lorvonex.se7etak.database.model.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        // Column names must match createAllTables exactly, including name rather than arName.
        // Renaming a column on only one side would make validation fail after every migration.
        final HashMap<String, TableInfo.Column> _columnsAreaEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAreaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaEntity = new TableInfo("AreaEntity", _columnsAreaEntity, _foreignKeysAreaEntity, _indicesAreaEntity);
        final TableInfo _existingAreaEntity = TableInfo.read(_db, "AreaEntity");
        if (! _infoAreaEntity.equals(_existingAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AreaEntity(com.lorvonex.se7etak.database.model.entity.AreaEntity).\n"
                  + " Expected:\n" + _infoAreaEntity + "\n"
                  + " Found:\n" + _existingAreaEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCovidEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCovidEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovidEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCovidEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCovidEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCovidEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCovidEntity = new TableInfo("CovidEntity", _columnsCovidEntity, _foreignKeysCovidEntity, _indicesCovidEntity);
        final TableInfo _existingCovidEntity = TableInfo.read(_db, "CovidEntity");
        if (! _infoCovidEntity.equals(_existingCovidEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CovidEntity(com.lorvonex.se7etak.database.model.entity.CovidEntity).\n"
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
        if (! _infoBundleEntity.equals(_existingBundleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BundleEntity(com.lorvonex.se7etak.database.model.entity.BundleEntity).\n"
                  + " Expected:\n" + _infoBundleEntity + "\n"
                  + " Found:\n" + _existingBundleEntity);
        }
        // ScanEntity is the widest table. It has five not-null columns, so the size hint is 5, and
        // its description pair is stored alongside its names.
        final HashMap<String, TableInfo.Column> _columnsScanEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsScanEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanEntity.put("arDescription", new TableInfo.Column("arDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanEntity = new TableInfo("ScanEntity", _columnsScanEntity, _foreignKeysScanEntity, _indicesScanEntity);
        final TableInfo _existingScanEntity = TableInfo.read(_db, "ScanEntity");
        if (! _infoScanEntity.equals(_existingScanEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ScanEntity(com.lorvonex.se7etak.database.model.entity.ScanEntity).\n"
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
        if (! _infoLabEntity.equals(_existingLabEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LabEntity(com.lorvonex.se7etak.database.model.entity.LabEntity).\n"
                  + " Expected:\n" + _infoLabEntity + "\n"
                  + " Found:\n" + _existingLabEntity);
        }
        // notNull is false for arTitle and enTitle, mirroring the DDL that omits NOT NULL for
        // them. Changing the nullability on one side alone would make the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsDoctorTitleEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsDoctorTitleEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTitleEntity.put("arTitle", new TableInfo.Column("arTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTitleEntity.put("enTitle", new TableInfo.Column("enTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorTitleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctorTitleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctorTitleEntity = new TableInfo("doctor_title_table", _columnsDoctorTitleEntity, _foreignKeysDoctorTitleEntity, _indicesDoctorTitleEntity);
        final TableInfo _existingDoctorTitleEntity = TableInfo.read(_db, "doctor_title_table");
        if (! _infoDoctorTitleEntity.equals(_existingDoctorTitleEntity)) {
          // The message gives the table name first and then the entity class, because for this
          // table the two names differ.
          return new RoomOpenHelper.ValidationResult(false, "doctor_title_table(com.lorvonex.se7etak.database.model.entity.DoctorTitleEntity).\n"
                  + " Expected:\n" + _infoDoctorTitleEntity + "\n"
                  + " Found:\n" + _existingDoctorTitleEntity);
        }
        // This table has only two columns, and type is the only nullable one, so the size hint is
        // 2.
        final HashMap<String, TableInfo.Column> _columnsDoctorTypeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDoctorTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoctorTypeEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoctorTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctorTypeEntity = new TableInfo("doctor_type_table", _columnsDoctorTypeEntity, _foreignKeysDoctorTypeEntity, _indicesDoctorTypeEntity);
        final TableInfo _existingDoctorTypeEntity = TableInfo.read(_db, "doctor_type_table");
        if (! _infoDoctorTypeEntity.equals(_existingDoctorTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "doctor_type_table(com.lorvonex.se7etak.database.model.entity.DoctorTypeEntity).\n"
                  + " Expected:\n" + _infoDoctorTypeEntity + "\n"
                  + " Found:\n" + _existingDoctorTypeEntity);
        }
        // iconPath is expected as not-null TEXT, the same as name.
        final HashMap<String, TableInfo.Column> _columnsBenefitEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBenefitEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBenefitEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBenefitEntity.put("iconPath", new TableInfo.Column("iconPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBenefitEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBenefitEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBenefitEntity = new TableInfo("BenefitEntity", _columnsBenefitEntity, _foreignKeysBenefitEntity, _indicesBenefitEntity);
        final TableInfo _existingBenefitEntity = TableInfo.read(_db, "BenefitEntity");
        if (! _infoBenefitEntity.equals(_existingBenefitEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BenefitEntity(com.lorvonex.se7etak.database.model.entity.BenefitEntity).\n"
                  + " Expected:\n" + _infoBenefitEntity + "\n"
                  + " Found:\n" + _existingBenefitEntity);
        }
        // RelationEntity is checked last, so a mismatch here is reported only after the ten tables
        // before it have passed.
        final HashMap<String, TableInfo.Column> _columnsRelationEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRelationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationEntity.put("enName", new TableInfo.Column("enName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationEntity.put("arName", new TableInfo.Column("arName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationEntity = new TableInfo("RelationEntity", _columnsRelationEntity, _foreignKeysRelationEntity, _indicesRelationEntity);
        final TableInfo _existingRelationEntity = TableInfo.read(_db, "RelationEntity");
        if (! _infoRelationEntity.equals(_existingRelationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RelationEntity(com.lorvonex.se7etak.database.model.entity.RelationEntity).\n"
                  + " Expected:\n" + _infoRelationEntity + "\n"
                  + " Found:\n" + _existingRelationEntity);
        }
        // Reached only when all eleven tables have matched. A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe4fea77d8bdd1a1113c3a4fc6998161", "1ec08b2eca85dbad1bd22d5a88e03225");
    // Hands the database name and the callback above to the helper configuration. Room's in-memory
    // builder leaves the name null, and with a null name no file is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper class. This method relies
    // only on the SupportSQLiteOpenHelper interface.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // This schema declares no FTS shadow tables and no views, so both maps are empty. The eleven
    // names that follow must match the tables created above, or observers of a missing table would
    // not be tied to its writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CountryEntity","CityEntity","AreaEntity","CovidEntity","BundleEntity","ScanEntity","LabEntity","doctor_title_table","doctor_type_table","BenefitEntity","RelationEntity");
  }

  /**
   * Deletes every row from the eleven tables while keeping their schema. Afterwards it checkpoints
   * the write-ahead log and compacts the file when that is possible.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes may run in any order because no foreign keys tie the tables together. If any
      // DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back every
      // table.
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
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the checkpoint and VACUUM, so both of them operate on the
      // committed or rolled-back state. The finally block also means they run even when a DELETE
      // has failed.
      super.endTransaction();
      // A full WAL checkpoint copies the log back into the main database file. The cursor is
      // needed only for that side effect, so it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already holds an outer
      // transaction, the file is not compacted here, and the deletes take effect only when that
      // outer transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each of the eleven DAOs maps to an empty list, so none of them needs a type converter supplied
   * through the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BundleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CovidDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RelationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DoctorTypeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AreaDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LabDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DoctorTitleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BenefitDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * A double-checked lazy getter. The unlocked read serves every call after the first, and the
   * second null check inside the lock stops two racing threads from each building a
   * CountryDaoImpl.
   */
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      // All eleven getters lock on the database object itself, so first calls to different DAOs
      // briefly wait for one another.
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * Uses the same pattern as countryDao. Every caller shares the one CityDaoImpl built against
   * this database.
   */
  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * If the AreaDaoImpl constructor throws, the field stays null and the next call tries again.
   */
  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDaoImpl(this);
        }
        return _areaDao;
      }
    }
  }

  @Override
  public CovidDao covidDao() {
    if (_covidDao != null) {
      return _covidDao;
    } else {
      synchronized(this) {
        if(_covidDao == null) {
          _covidDao = new CovidDaoImpl(this);
        }
        return _covidDao;
      }
    }
  }

  @Override
  public BundleDao bundleDao() {
    if (_bundleDao != null) {
      return _bundleDao;
    } else {
      synchronized(this) {
        if(_bundleDao == null) {
          _bundleDao = new BundleDaoImpl(this);
        }
        return _bundleDao;
      }
    }
  }

  /**
   * The field is read back inside the lock, so once construction succeeds this getter never
   * returns null.
   */
  @Override
  public ScanDao scanDao() {
    if (_scanDao != null) {
      return _scanDao;
    } else {
      synchronized(this) {
        if(_scanDao == null) {
          _scanDao = new ScanDaoImpl(this);
        }
        return _scanDao;
      }
    }
  }

  @Override
  public LabDao labDao() {
    if (_labDao != null) {
      return _labDao;
    } else {
      synchronized(this) {
        if(_labDao == null) {
          _labDao = new LabDaoImpl(this);
        }
        return _labDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern for the DAO that pairs with doctor_title_table in the validation
   * above.
   */
  @Override
  public DoctorTitleDao doctorTitleDao() {
    if (_doctorTitleDao != null) {
      return _doctorTitleDao;
    } else {
      synchronized(this) {
        if(_doctorTitleDao == null) {
          _doctorTitleDao = new DoctorTitleDaoImpl(this);
        }
        return _doctorTitleDao;
      }
    }
  }

  @Override
  public DoctorTypeDao doctorTypeDao() {
    if (_doctorTypeDao != null) {
      return _doctorTypeDao;
    } else {
      synchronized(this) {
        if(_doctorTypeDao == null) {
          _doctorTypeDao = new DoctorTypeDaoImpl(this);
        }
        return _doctorTypeDao;
      }
    }
  }

  @Override
  public BenefitDao benefitDao() {
    if (_benefitDao != null) {
      return _benefitDao;
    } else {
      synchronized(this) {
        if(_benefitDao == null) {
          _benefitDao = new BenefitDaoImpl(this);
        }
        return _benefitDao;
      }
    }
  }

  /**
   * This is the last of the eleven getters. Adding a DAO requires a field, a getter of this shape
   * and an entry in getRequiredTypeConverters.
   */
  @Override
  public RelationDao relationDao() {
    if (_relationDao != null) {
      return _relationDao;
    } else {
      synchronized(this) {
        if(_relationDao == null) {
          _relationDao = new RelationDaoImpl(this);
        }
        return _relationDao;
      }
    }
  }
}
