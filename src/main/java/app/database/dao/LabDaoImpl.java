/*
 * Stores labs in the LabEntity table as id, name and arName. insertAll writes a list with INSERT
 * OR REPLACE, getAll returns a Flow that rebuilds the full list on each change Room reports for
 * LabEntity, and deleteAll clears every row. The insertion adapter and the DELETE statement are
 * made once per instance and shared by all calls; both writes open their own transaction and run
 * blocking.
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

import com.lorvonex.core.database.model.entity.LabEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for LabEntity, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LabDaoImpl implements LabDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LabEntity> __insertionAdapterOfLabEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LabDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabEntity = new EntityInsertionAdapter<LabEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 take id, name and arName in that order, matching bind below.
        return "INSERT OR REPLACE INTO `LabEntity` (`id`,`name`,`arName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabEntity value) {
        stmt.bindLong(1, value.getId());
        // Each nullable name becomes SQL NULL, since bindString does not accept null.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM LabEntity";
      }
    };
  }

  @Override
  public void insertAll(final List<LabEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list inside one transaction, so a failing row undoes the rows before it.
      __insertionAdapterOfLabEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise the list is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<LabEntity>> getAll() {
    final String _sql = "SELECT * FROM LabEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only LabEntity; a write there makes the Flow query again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"LabEntity"}, new Callable<List<LabEntity>>() {
      @Override
      public List<LabEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final List<LabEntity> _result = new ArrayList<LabEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            // NULL columns come back as null, not as empty strings.
            final String _tmpArName = _cursor.isNull(_cursorIndexOfArName) ? null : _cursor.getString(_cursorIndexOfArName);
            _result.add(new LabEntity(_tmpId,_tmpName,_tmpArName));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released once the Callable is garbage-collected, since the Flow reuses
      // it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is shared; it is released after endTransaction so a later call can acquire it
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
