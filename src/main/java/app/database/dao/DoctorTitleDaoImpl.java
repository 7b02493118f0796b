/*
 * Reads and writes doctor_title_table rows as DoctorTitleEntity for DoctorTitleDao. deleteAll and
 * insert are blocking, and each runs inside its own transaction. They reuse a shared delete
 * statement and an insertion adapter built in the constructor. getAll returns a Flow that reruns
 * its mapping whenever doctor_title_table is written. Here the Arabic column comes before the
 * English one: arTitle, then enTitle.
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

import com.lorvonex.core.database.model.entity.DoctorTitleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorTitleDaoImpl implements DoctorTitleDao {
  public final RoomDatabase __db;

  // Created once so the compiled INSERT OR REPLACE is reused across insert calls.
  public final EntityInsertionAdapter<DoctorTitleEntity> __insertionAdapterOfDoctorTitleEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DoctorTitleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoctorTitleEntity = new EntityInsertionAdapter<DoctorTitleEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order is id, arTitle, enTitle, and bind below follows it. Swapping positions
        // 2 and 3 would store each title under the other language.
        return "INSERT OR REPLACE INTO `doctor_title_table` (`id`,`arTitle`,`enTitle`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoctorTitleEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getArTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArTitle());
        }
        if (value.getEnTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEnTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_title_table";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after endTransaction, so a failing delete still
    // hands it back.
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

  @Override
  public kotlinx.coroutines.flow.Flow<List<DoctorTitleEntity>> getAll() {
    final String _sql = "SELECT * FROM doctor_title_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker watches the table named here. Writes through insert or deleteAll
    // make the Flow rerun call and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"doctor_title_table"}, new Callable<List<DoctorTitleEntity>>() {
      @Override
      public List<DoctorTitleEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "arTitle");
          final int _cursorIndexOfEnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "enTitle");
          // No rows gives an empty list, never null.
          final List<DoctorTitleEntity> _result = new ArrayList<DoctorTitleEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DoctorTitleEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpArTitle;
            if (_cursor.isNull(_cursorIndexOfArTitle)) {
              _tmpArTitle = null;
            } else {
              _tmpArTitle = _cursor.getString(_cursorIndexOfArTitle);
            }
            final String _tmpEnTitle;
            if (_cursor.isNull(_cursorIndexOfEnTitle)) {
              _tmpEnTitle = null;
            } else {
              _tmpEnTitle = _cursor.getString(_cursorIndexOfEnTitle);
            }
            _item = new DoctorTitleEntity(_tmpId,_tmpArTitle,_tmpEnTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released at finalization because the Flow reuses this statement on every rerun.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final List<DoctorTitleEntity> titles) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the list. If any title fails, endTransaction rolls back the titles
    // already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoctorTitleEntity.insert(titles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
