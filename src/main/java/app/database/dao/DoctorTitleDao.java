/*
 * Declares Room access to doctor_title_table: a Flow of every title row, a delete of all rows and
 * a replace-on-conflict bulk insert.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.DoctorTitleEntity;

import java.util.List;

@Dao
public interface DoctorTitleDao {
    @Query("SELECT * FROM doctor_title_table")
    kotlinx.coroutines.flow.Flow<List<DoctorTitleEntity>> getAll();

    @Query("DELETE FROM doctor_title_table")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DoctorTitleEntity> titles);
}
