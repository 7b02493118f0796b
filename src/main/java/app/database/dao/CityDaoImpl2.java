/*
 * Stores and reads city rows in the CityEntity table through Room. The writes, insertCities and
 * deleteAll, run synchronously, each in its own transaction. They use an insertion adapter and a
 * shared delete statement that the constructor builds once. The three list queries bind their
 * arguments up front and return Flows that rerun the row mapping whenever CityEntity changes; the
 * pooled query is released only when that mapping callable is finalized. getCityById is the one
 * read that runs immediately on the calling thread, returning one entity or null.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvonex.core.database.model.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDaoImpl2 implements CityDao2 {
  // The database that every statement, transaction and Flow in this class runs against; the
  // adapter and shared statement below are bound to it too.
  public final RoomDatabase __db;

  // Created once so the compiled INSERT OR REPLACE is reused across insertCities calls instead of
  // being rebuilt for each list.
  public final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

  // Holds the compiled DELETE; acquire hands back the cached copy when it is free, and each
  // acquire must be paired with a release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CityDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a unique or primary key is replaced rather than raising an error,
        // so inserting an already stored city overwrites its names and countryId.
        return "INSERT OR REPLACE INTO `CityEntity` (`id`,`enName`,`arName`,`countryId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        // Positions follow the column list in createQuery: 1 id, 2 enName, 3 arName, 4 countryId.
        // A null name is bound with bindNull instead of bindString.
        stmt.bindLong(1, value.getId());
        if (value.getEnName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEnName());
        }
        if (value.getArName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArName());
        }
        stmt.bindLong(4, value.getCountryId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CityEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertCities(final List<CityEntity> cities) {
    // Blocking write; this fails fast if it is called while a suspending Room transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so the insert is all-or-nothing. If the third of
    // three entities fails, setTransactionSuccessful is skipped and endTransaction rolls back the
    // first two.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityEntity.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<CityEntity>> getAllCities(final String lang) {
    // The language code is compared once per WHEN branch, so it fills both placeholders. 'en'
    // sorts by enName and 'ar' sorts by arName, both with NOCASE, which folds only ASCII letters.
    // Any other value, for example 'fr', sorts by id.
    final String _sql = "SELECT * FROM CityEntity ORDER BY CASE WHEN ? = 'en' THEN enName collate NOCASE WHEN ? = 'ar' THEN arName collate NOCASE ELSE id end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, lang);
    _statement.bindString(2, lang);
    // Collecting the Flow runs the callable, and the callable runs again after each committed
    // write to CityEntity. So insertCities or deleteAll pushes a fresh list to active collectors.
    // The false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CityEntity"}, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() {
        // Every rerun uses the same bound statement; the cursor is closed in finally, but the
        // statement is kept for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, and a missing column throws instead of
          // reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          // The list is sized to the row count; no matching rows gives an empty list, never null.
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEnName;
            // Name columns may be NULL and map to null fields, while id and countryId are read as
            // ints.
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpArName;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpArName = null;
            } else {
              _tmpArName = _cursor.getString(_cursorIndexOfArName);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            _item = new CityEntity(_tmpId,_tmpEnName,_tmpArName,_tmpCountryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query cannot be released after the first run because the Flow may run it again on
        // every table change. It goes back to Room's pool only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<CityEntity>> getCitiesById(final String id, final String lang) {
    // id is matched with LIKE, so the bound text acts as a pattern. "12" matches id 12 only, while
    // "1%" also matches 1, 10 and 150. Ordering uses the same language CASE as getAllCities.
    final String _sql = "SELECT * FROM CityEntity WHERE id like ? ORDER BY CASE WHEN ? = 'en' THEN enName collate NOCASE WHEN ? = 'ar' THEN arName collate NOCASE ELSE id end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null id is bound as SQL NULL; LIKE NULL is never true, so the Flow emits an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Placeholders 2 and 3 are the two language comparisons in the ORDER BY CASE, in that order.
    _argIndex = 2;
    _statement.bindString(_argIndex, lang);
    _argIndex = 3;
    _statement.bindString(_argIndex, lang);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CityEntity"}, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpArName;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpArName = null;
            } else {
              _tmpArName = _cursor.getString(_cursorIndexOfArName);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            _item = new CityEntity(_tmpId,_tmpEnName,_tmpArName,_tmpCountryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CityEntity getCityById(final String id) {
    // There is no ORDER BY here, so when a pattern such as "1%" matches several rows, only the
    // first row the cursor returns is mapped.
    final String _sql = "SELECT * FROM CityEntity WHERE id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This read runs synchronously on the caller's thread, so it gets the same
    // suspending-transaction check as the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final CityEntity _result;
      // If no row matches, the result is null instead of an entity.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEnName;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEnName = null;
        } else {
          _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        }
        final String _tmpArName;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpArName = null;
        } else {
          _tmpArName = _cursor.getString(_cursorIndexOfArName);
        }
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result = new CityEntity(_tmpId,_tmpEnName,_tmpArName,_tmpCountryId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is used only once here, so it is released together with the cursor instead
      // of waiting for a finalizer.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<CityEntity>> getCitiesByCountryId(final int countryId, final String lang) {
    // countryId is bound as a long and compared with LIKE, so both sides compare as text. Without
    // wildcards, 5 matches countryId 5 but not 50.
    final String _sql = "SELECT * FROM CityEntity WHERE countryId like ? ORDER BY CASE WHEN ? = 'en' THEN enName collate NOCASE WHEN ? = 'ar' THEN arName collate NOCASE ELSE id end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, countryId);
    _argIndex = 2;
    _statement.bindString(_argIndex, lang);
    _argIndex = 3;
    _statement.bindString(_argIndex, lang);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CityEntity"}, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpArName;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpArName = null;
            } else {
              _tmpArName = _cursor.getString(_cursorIndexOfArName);
            }
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            _item = new CityEntity(_tmpId,_tmpEnName,_tmpArName,_tmpCountryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Once this commits, open Flows from the three list queries rerun and emit an empty list.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
