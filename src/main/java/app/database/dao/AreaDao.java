/*
 * Room DAO for areas: a bulk insert that replaces rows with a clashing key, clearing the table,
 * and Flow queries filtered by id or city id.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.AreaEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

@Dao
public interface AreaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAreas(List<AreaEntity> areas);

    /**
     * Sorts case-insensitively by enName for 'en', by name for 'ar', and by id for any other
     * language; id is matched with LIKE.
     */
    @Query("SELECT * FROM AreaEntity WHERE id like :id ORDER BY CASE WHEN :language = 'en' THEN enName collate NOCASE WHEN :language = 'ar' THEN name collate NOCASE ELSE id end")
    Flow<List<AreaEntity>> getAreasById(String id, String language);

    @Query("DELETE FROM AreaEntity")
    void deleteAll();

    @Query("SELECT * FROM AreaEntity WHERE cityId like :id ORDER BY CASE WHEN :language = 'en' THEN enName collate NOCASE WHEN :language = 'ar' THEN name collate NOCASE ELSE id end")
    Flow<List<AreaEntity>> getAreasByCityId(int id, String language);
}
