/*
 * Keeps the doctor types in doctor_type_table. insert writes a list with INSERT OR REPLACE, getAll
 * exposes a Flow that re-reads the whole table whenever Room reports it changed, and deleteAll
 * empties it. The insertion adapter and the DELETE statement are built once in the constructor and
 * reused by every call, and each write runs in its own transaction.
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

import com.lorvonex.core.database.model.entity.DoctorTypeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for doctor_type_table, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorTypeDaoImpl implements DoctorTypeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DoctorTypeEntity> __insertionAdapterOfDoctorTypeEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DoctorTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id to the first placeholder and type to the second; a row that clashes with an
    // existing key replaces it.
    this.__insertionAdapterOfDoctorTypeEntity = new EntityInsertionAdapter<DoctorTypeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `doctor_type_table` (`id`,`type`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorTypeEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so a missing type is stored as SQL NULL.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM doctor_type_table";
      }
    };
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<DoctorTypeEntity>> getAll() {
    final String _sql = "SELECT * FROM doctor_type_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction; the Flow re-runs call() each time
    // doctor_type_table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"doctor_type_table"}, new Callable<List<DoctorTypeEntity>>() {
      @Override
      public List<DoctorTypeEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // An empty table gives an empty list, never null.
          final List<DoctorTypeEntity> _result = new ArrayList<DoctorTypeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            _result.add(new DoctorTypeEntity(_tmpId,_tmpType));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the Callable is collected, since the Flow may run it
      // many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<DoctorTypeEntity> types) {
    // Room rejects this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if the second of three rows fails,
      // setTransactionSuccessful is skipped and none of the three stay.
      __insertionAdapterOfDoctorTypeEntity.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
      // The statement is handed back after the transaction ends, so the next deleteAll can reuse
      // it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
