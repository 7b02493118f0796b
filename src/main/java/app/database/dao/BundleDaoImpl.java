/*
 * Carries out the bundle DAO over a Room database with one insertion adapter and one shared DELETE
 * statement built in the constructor. Writes run in a transaction on the caller's thread;
 * getAllBundles returns a Flow that reruns its unbound query whenever the BundleEntity table
 * changes and maps each row to a BundleEntity.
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

import com.lorvonex.core.database.model.entity.BundleEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BundleDaoImpl implements BundleDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BundleEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public BundleDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Binding order follows the column list: id 1, name 2, arName 3; null strings are stored as
    // SQL NULL.
    this.insertionAdapter = new EntityInsertionAdapter<BundleEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BundleEntity` (`id`,`name`,`arName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BundleEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getArName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getArName());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BundleEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertBundles(final List<BundleEntity> bundles) {
    // One transaction for the whole list, so a failing row leaves none of the list written.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(bundles);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, after it ends, so the shared
    // statement is handed back even on failure.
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
  public Flow<List<BundleEntity>> getAllBundles() {
    final String _sql = "SELECT * FROM BundleEntity";
    // No arguments, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any change to BundleEntity; false keeps each run outside a transaction.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"BundleEntity"}, new Callable<List<BundleEntity>>() {
      @Override
      public List<BundleEntity> call() {
        final Cursor _cursor = DBUtil.query(BundleDaoImpl.this.database, _statement, false, null);
        try {
          // Columns are found by name on each run and a missing one throws; the cursor is closed
          // in finally either way.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "arName");
          final List<BundleEntity> _result = new ArrayList<BundleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // name and arName may be null in the table and pass through as null.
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
            final BundleEntity _item;
            _item = new BundleEntity(_tmpId, _tmpName, _tmpArName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only once the callable is finalized, since every rerun needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
