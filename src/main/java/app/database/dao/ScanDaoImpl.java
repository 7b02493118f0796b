/*
 * Stores scans in the ScanEntity table with an id, two names and two descriptions, where the four
 * text columns may be null. insertAll writes a list with INSERT OR REPLACE in a single
 * transaction, and getAll returns a Flow that re-reads the table whenever Room reports a change to
 * ScanEntity. deleteAll clears the table with a shared DELETE statement. The constructor builds
 * the insertion adapter and the statement once, and every call reuses them.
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

import com.lorvonex.core.database.model.entity.ScanEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for ScanEntity, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanDaoImpl implements ScanDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ScanEntity> __insertionAdapterOfScanEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanEntity = new EntityInsertionAdapter<ScanEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholders: 1 id, 2 name, 3 arName, 4 description, 5
        // arDescription.
        return "INSERT OR REPLACE INTO `ScanEntity` (`id`,`name`,`arName`,`description`,`arDescription`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanEntity value) {
        // Each text field is checked on its own: a scan with a name but no description binds the
        // name at 2 and NULL at 4.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getArName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getArDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ScanEntity";
      }
    };
  }

  @Override
  public void insertAll(final List<ScanEntity> items) {
    // Room refuses this call inside a suspending transaction, because it blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: a failure on any row skips
      // setTransactionSuccessful and rolls back every row of this call.
      __insertionAdapterOfScanEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<ScanEntity>> getAll() {
    final String _sql = "SELECT * FROM ScanEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Not in a transaction; the Flow re-runs call() after each change to ScanEntity.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ScanEntity"}, new Callable<List<ScanEntity>>() {
      @Override
      public List<ScanEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfArDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "arDescription");
          // Sized to the row count; an empty table gives an empty list.
          final List<ScanEntity> _result = new ArrayList<ScanEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            // NULL text columns are returned as null, never as empty strings.
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpArName = _cursor.isNull(_cursorIndexOfArName) ? null : _cursor.getString(_cursorIndexOfArName);
            final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _tmpArDescription = _cursor.isNull(_cursorIndexOfArDescription) ? null : _cursor.getString(_cursorIndexOfArDescription);
            _result.add(new ScanEntity(_tmpId,_tmpName,_tmpArName,_tmpDescription,_tmpArDescription));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is garbage-collected, since every emission
      // reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after endTransaction so the next deleteAll can acquire
      // it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
