/*
 * Persists relations as id, enName and arName in the RelationEntity table. insertAll writes a list
 * with INSERT OR REPLACE inside one transaction, and getAll hands back a Flow that re-reads every
 * row each time Room reports a change to RelationEntity. deleteAll empties the table through one
 * shared DELETE statement. Both the insertion adapter and that statement are created in the
 * constructor and reused for the lifetime of the instance.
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

import com.lorvonex.core.database.model.entity.RelationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for RelationEntity, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationDaoImpl implements RelationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RelationEntity> __insertionAdapterOfRelationEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RelationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Turns each RelationEntity into one INSERT OR REPLACE; a row whose key already exists is
    // overwritten rather than failing the list.
    this.__insertionAdapterOfRelationEntity = new EntityInsertionAdapter<RelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RelationEntity` (`id`,`enName`,`arName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationEntity value) {
        stmt.bindLong(1, value.getId());
        // enName and arName are nullable; null is bound as SQL NULL because bindString throws on
        // null.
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
        return "DELETE FROM RelationEntity";
      }
    };
  }

  @Override
  public void insertAll(final List<RelationEntity> items) {
    // This is a blocking write, so Room refuses it inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back all
      // rows of this call.
      __insertionAdapterOfRelationEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<RelationEntity>> getAll() {
    final String _sql = "SELECT * FROM RelationEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside a transaction and re-queries whenever RelationEntity changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RelationEntity"}, new Callable<List<RelationEntity>>() {
      @Override
      public List<RelationEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          // An empty table yields an empty list.
          final List<RelationEntity> _result = new ArrayList<RelationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEnName = _cursor.isNull(_cursorIndexOfEnName) ? null : _cursor.getString(_cursorIndexOfEnName);
            // A NULL column is read back as null.
            final String _tmpArName = _cursor.isNull(_cursorIndexOfArName) ? null : _cursor.getString(_cursorIndexOfArName);
            _result.add(new RelationEntity(_tmpId,_tmpEnName,_tmpArName));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the pooled query only when the Callable is collected, as the Flow may run it
      // repeatedly.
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
      // Released last, after the transaction closes, so the shared statement is free for the next
      // call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
