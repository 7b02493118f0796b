/*
 * Room DAO of the LabEntity table: insertAll replaces clashing rows, getAll emits every row as a
 * Flow, and deleteAll empties the table.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.LabEntity;

import java.util.List;

@Dao
public interface LabDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LabEntity> items);

    @Query("SELECT * FROM LabEntity")
    kotlinx.coroutines.flow.Flow<List<LabEntity>> getAll();

    @Query("DELETE FROM LabEntity")
    void deleteAll();
}
