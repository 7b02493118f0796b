/*
 * Room DAO for bundles: an unsorted Flow of all rows, a bulk insert replacing rows with a clashing
 * key, and a full delete.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.BundleEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

@Dao
public interface BundleDao {
    @Query("SELECT * FROM BundleEntity")
    Flow<List<BundleEntity>> getAllBundles();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBundles(List<BundleEntity> bundles);

    @Query("DELETE FROM BundleEntity")
    void deleteAll();
}
