/*
 * Room DAO of RelationEntity rows: insertAll replaces clashing rows, getAll emits the whole table
 * as a Flow, and deleteAll removes every row.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.RelationEntity;

import java.util.List;

@Dao
public interface RelationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RelationEntity> items);

    @Query("SELECT * FROM RelationEntity")
    kotlinx.coroutines.flow.Flow<List<RelationEntity>> getAll();

    @Query("DELETE FROM RelationEntity")
    void deleteAll();
}
