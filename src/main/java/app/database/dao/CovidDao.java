/*
 * Declares Room access to CovidEntity: a replace-on-conflict bulk insert, a Flow of every row and
 * a delete of all rows.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.CovidEntity;

import java.util.List;

@Dao
public interface CovidDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CovidEntity> covids);

    @Query("SELECT * FROM CovidEntity")
    kotlinx.coroutines.flow.Flow<List<CovidEntity>> getAll();

    @Query("DELETE FROM CovidEntity")
    void deleteAll();
}
