/*
 * Room DAO of ScanEntity rows: a bulk insert that replaces clashing rows, the whole table as a
 * Flow, and a delete of every row.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.ScanEntity;

import java.util.List;

@Dao
public interface ScanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ScanEntity> items);

    @Query("SELECT * FROM ScanEntity")
    kotlinx.coroutines.flow.Flow<List<ScanEntity>> getAll();

    @Query("DELETE FROM ScanEntity")
    void deleteAll();
}
