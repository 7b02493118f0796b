/*
 * Carries out the area DAO by hand over a Room database. Inserts and the full delete each run in
 * their own transaction, while each lookup binds its arguments once into a pooled query and
 * returns a Flow that reruns it whenever the AreaEntity table changes, rebuilding AreaEntity
 * objects from the cursor. The insertion adapter and delete statement are created once in the
 * constructor and reused by every call.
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

import com.lorvonex.core.database.model.entity.AreaEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AreaDaoImpl implements AreaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<AreaEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public AreaDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Column order in the INSERT must match the bind indexes below: id 1, cityId 2, enName 3, name
    // 4; a conflicting key replaces the old row.
    this.insertionAdapter = new EntityInsertionAdapter<AreaEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AreaEntity` (`id`,`cityId`,`enName`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AreaEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCityId());
        // Null names are stored as SQL NULL.
        if (entity.getEnName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEnName());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
      }
    };
    // One compiled DELETE shared across calls; acquire and release hand it out and take it back.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AreaEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAreas(final List<AreaEntity> areas) {
    // The whole list is written in one transaction: if any row fails, endTransaction runs without
    // setTransactionSuccessful and nothing is kept. An empty list commits an empty transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(areas);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is released in finally, after the transaction ends, so it is returned even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Flow<List<AreaEntity>> getAreasByCityId(final int id, final String language) {
    // The language placeholder occurs twice in the SQL, so it is bound at both positions 2 and 3.
    final String _sql = "SELECT * FROM AreaEntity WHERE cityId like ? ORDER BY CASE WHEN ? = 'en' THEN enName collate NOCASE WHEN ? = 'ar' THEN name collate NOCASE ELSE id end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // An integer pattern has no wildcards, so LIKE matches only a cityId whose text equals it: 5
    // matches 5 but not 15.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    _argIndex = 3;
    _statement.bindString(_argIndex, language);
    // The table name array makes the Flow rerun call whenever AreaEntity changes; false means the
    // query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"AreaEntity"}, new Callable<List<AreaEntity>>() {
      @Override
      public List<AreaEntity> call() {
        // The cursor is closed in finally even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(AreaDaoImpl.this.database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized from the row count, so the list does not grow while rows are added.
          final List<AreaEntity> _result = new ArrayList<AreaEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AreaEntity _item;
            _item = new AreaEntity(_tmpId, _tmpCityId, _tmpEnName, _tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is kept for every rerun and only released when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AreaEntity>> getAreasById(final String id, final String language) {
    // Here id is bound as text, so % and _ wildcards in it are honored by LIKE.
    final String _sql = "SELECT * FROM AreaEntity WHERE id like ? ORDER BY CASE WHEN ? = 'en' THEN enName collate NOCASE WHEN ? = 'ar' THEN name collate NOCASE ELSE id end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null id is bound as NULL, and LIKE NULL is never true, so the Flow emits empty lists.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    _argIndex = 3;
    _statement.bindString(_argIndex, language);
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"AreaEntity"}, new Callable<List<AreaEntity>>() {
      @Override
      public List<AreaEntity> call() {
        final Cursor _cursor = DBUtil.query(AreaDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<AreaEntity> _result = new ArrayList<AreaEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCityId;
            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpEnName;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEnName = null;
            } else {
              _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AreaEntity _item;
            _item = new AreaEntity(_tmpId, _tmpCityId, _tmpEnName, _tmpName);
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
}
