/*
 * Declares Room access to doctor_type_table: a Flow of every row, a replace-on-conflict bulk
 * insert of DoctorTypeEntity and a delete of all rows.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.DoctorTypeEntity;

import java.util.List;

@Dao
public interface DoctorTypeDao {
    @Query("SELECT * FROM doctor_type_table")
    kotlinx.coroutines.flow.Flow<List<DoctorTypeEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DoctorTypeEntity> types);

    @Query("DELETE FROM doctor_type_table")
    void deleteAll();
}
