/*
 * Declares the Room operations on CountryEntity: a Flow of all rows, a LIKE match on id, a
 * replace-on-conflict bulk insert and a delete of every row.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.CountryEntity;

import java.util.List;

@Dao
public interface CountryDao {
    @Query("SELECT * FROM CountryEntity")
    kotlinx.coroutines.flow.Flow<List<CountryEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CountryEntity> countries);

    @Query("SELECT * FROM CountryEntity WHERE id like :id")
    kotlinx.coroutines.flow.Flow<List<CountryEntity>> searchById(String id);

    @Query("DELETE FROM CountryEntity")
    void deleteAll();
}
