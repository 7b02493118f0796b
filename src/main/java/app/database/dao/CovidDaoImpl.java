/*
 * Reads and writes CovidEntity rows for CovidDao. insert and deleteAll run synchronously, each in
 * its own transaction, through an insertion adapter and a shared delete statement built in the
 * constructor. getAll returns a Flow that remaps the whole table after each committed write to it.
 * Each row carries an int id and a nullable name and arName.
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

import com.lorvonex.core.database.model.entity.CovidEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CovidDaoImpl implements CovidDao {
  public final RoomDatabase __db;

  // Created once so the compiled INSERT OR REPLACE is reused across insert calls.
  public final EntityInsertionAdapter<CovidEntity> __insertionAdapterOfCovidEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CovidDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCovidEntity = new EntityInsertionAdapter<CovidEntity>(__db) {
      @Override
      public String createQuery() {
        // The second column is name, not enName as in the country and city tables. A row that
        // collides on a unique or primary key is replaced.
        return "INSERT OR REPLACE INTO `CovidEntity` (`id`,`name`,`arName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CovidEntity value) {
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CovidEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<CovidEntity> covids) {
    // Fails fast inside a suspending Room transaction. The list is all-or-nothing, because
    // endTransaction rolls back unless setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCovidEntity.insert(covids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<CovidEntity>> getAll() {
    final String _sql = "SELECT * FROM CovidEntity";
    // The query takes no arguments and is kept for every rerun of the Flow; only the finalizer
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CovidEntity"}, new Callable<List<CovidEntity>>() {
      @Override
      public List<CovidEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          // An empty table gives an empty list, never null.
          final List<CovidEntity> _result = new ArrayList<CovidEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CovidEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpArName;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpArName = null;
            } else {
              _tmpArName = _cursor.getString(_cursorIndexOfArName);
            }
            _item = new CovidEntity(_tmpId,_tmpName,_tmpArName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Release waits for finalization because each table change reruns call with this same
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so a failing delete still
    // returns the statement.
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
