/*
 * Room DAO for cities: a bulk replace-on-conflict insert, a full delete, Flow lookups sorted by
 * enName for 'en', arName for 'ar' or id otherwise, and one blocking single-city lookup.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvonex.core.database.model.entity.CityEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

@Dao
public interface CityDao2 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCities(List<CityEntity> cities);

    @Query("SELECT * FROM CityEntity ORDER BY CASE WHEN :language = 'en' THEN enName collate NOCASE WHEN :language = 'ar' THEN arName collate NOCASE ELSE id end")
    Flow<List<CityEntity>> getAllCities(String language);

    @Query("SELECT * FROM CityEntity WHERE id like :id ORDER BY CASE WHEN :language = 'en' THEN enName collate NOCASE WHEN :language = 'ar' THEN arName collate NOCASE ELSE id end")
    Flow<List<CityEntity>> getCitiesById(String id, String language);

    /**
     * Returns a plain entity rather than a Flow, so it runs on the calling thread; if LIKE matches
     * several rows, Room keeps the first.
     */
    @Query("SELECT * FROM CityEntity WHERE id like :id")
    CityEntity getCityById(String id);

    /**
     * countryId is an int, so the LIKE pattern has no wildcards and acts as equality on its text.
     */
    @Query("SELECT * FROM CityEntity WHERE countryId like :countryId ORDER BY CASE WHEN :language = 'en' THEN enName collate NOCASE WHEN :language = 'ar' THEN arName collate NOCASE ELSE id end")
    Flow<List<CityEntity>> getCitiesByCountryId(int countryId, String language);

    @Query("DELETE FROM CityEntity")
    void deleteAll();
}
