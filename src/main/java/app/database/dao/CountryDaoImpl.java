/*
 * Reads and writes CountryEntity rows for the CountryDao declarations. The constructor builds an
 * insertion adapter and a shared delete statement, which insert and deleteAll reuse, each inside
 * its own transaction. getAll and searchById bind their arguments once and return Flows that rerun
 * the row mapping whenever CountryEntity is written. So an insert or deleteAll makes collectors
 * receive a new list. Each row becomes a CountryEntity built from an int id and two nullable
 * names.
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

import com.lorvonex.core.database.model.entity.CountryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDaoImpl implements CountryDao {
  public final RoomDatabase __db;

  // Created once so the compiled INSERT OR REPLACE is reused across insert calls.
  public final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

  // Shared compiled DELETE; each acquire in deleteAll is paired with a release in finally.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a unique or primary key is replaced, so inserting a list that
        // repeats stored countries overwrites their names instead of failing.
        return "INSERT OR REPLACE INTO `CountryEntity` (`id`,`enName`,`arName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryEntity value) {
        // Positions match the column list: 1 id, 2 enName, 3 arName. A null name becomes SQL NULL
        // through bindNull.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CountryEntity";
        return _query;
      }
    };
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<CountryEntity>> getAll() {
    final String _sql = "SELECT * FROM CountryEntity";
    // This query takes no arguments. The pooled statement is kept for the Flow's reruns and is
    // released only by the finalizer below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Collecting the Flow runs the callable, and Room runs it again after each committed write to
    // CountryEntity.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CountryEntity"}, new Callable<List<CountryEntity>>() {
      @Override
      public List<CountryEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          // The capacity is the cursor's row count; an empty table gives an empty list, never
          // null.
          final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryEntity _item;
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
            _item = new CountryEntity(_tmpId,_tmpEnName,_tmpArName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released here, not at the end of call, because the Flow reruns this same statement on
        // every table change.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<CountryEntity> countries) {
    // Blocking write; this fails fast if it is reached from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the list. If any entity fails, setTransactionSuccessful is skipped
    // and endTransaction rolls back the entities already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryEntity.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<CountryEntity>> searchById(final String id) {
    // id is matched with LIKE, so "3" finds id 3 only, while "3%" also finds 30 and 31. A null id
    // binds SQL NULL, and the Flow then emits an empty list.
    final String _sql = "SELECT * FROM CountryEntity WHERE id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CountryEntity"}, new Callable<List<CountryEntity>>() {
      @Override
      public List<CountryEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryEntity _item;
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
            _item = new CountryEntity(_tmpId,_tmpEnName,_tmpArName);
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
    // Acquired before the transaction and released in finally after it ends, even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Once this commits, Flows from getAll and searchById rerun and emit an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
