/*
 * Checks the Room ConfigurationsDatabase that holds lookup tables: countries, cities, areas, COVID
 * tests, bundles, scans, labs, doctor titles and types, and relations. The first test writes one
 * row to each table through its DAO, closes the database, reopens the same named file and expects
 * every row back. The second uses an in-memory database to pin down the city DAO's ordering by
 * language and its replacing insert. Flow-returning queries are read with first() inside
 * runBlocking, which takes the current snapshot of the table.
 */
package com.lorvonex.core.database

import android.app.Application
import androidx.room.Room
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.BundleEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.CountryEntity
import com.lorvonex.core.database.model.entity.CovidEntity
import com.lorvonex.core.database.model.entity.DoctorTitleEntity
import com.lorvonex.core.database.model.entity.DoctorTypeEntity
import com.lorvonex.core.database.model.entity.LabEntity
import com.lorvonex.core.database.model.entity.RelationEntity
import com.lorvonex.core.database.model.entity.ScanEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The configuration cache the start-up saves (countries, cities, areas, tests, titles...). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurationsDatabaseTest {
    /**
     * A getter, so each use asks Robolectric for the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun configurationSavedInEachTableIsReadBackAfterTheAppRestarts() = runBlocking {
        // Both opens use the same file name, so the second instance reads what the first wrote;
        // allowMainThreadQueries lets the non-suspending DAO calls run on the test thread.
        fun open() = Room.databaseBuilder(context, ConfigurationsDatabase::class.java, "configurations_database")
            .allowMainThreadQueries().build()
        open().run {
            countryDao().insert(listOf(CountryEntity(1, "Egypt", "Misr")))
            cityDao().insertCities(listOf(CityEntity(10, "Cairo", "Al Qahira", 1)))
            areaDao().insertAreas(listOf(AreaEntity(100, 10, "Maadi", "Al Maadi")))
            covidDao().insert(listOf(CovidEntity(2, "PCR", null)))
            bundleDao().insertBundles(listOf(BundleEntity(3, "Checkup", "Fahs")))
            scanDao().insertAll(listOf(ScanEntity(4, "MRI", null, "Magnetic", "Rneen")))
            labDao().insertAll(listOf(LabEntity(5, "CBC", "Sura")))
            doctorTitleDao().insert(listOf(DoctorTitleEntity(6, "Ostaz", "Professor")))
            doctorTypeDao().insert(listOf(DoctorTypeEntity(7, "Dentist")))
            relationDao().insertAll(listOf(RelationEntity(8, "Son", null)))
            // Closing before reopening makes the second open a new connection to the file, as a
            // restart of the app would.
            close()
        }
        open().run {
            assertEquals(listOf(CountryEntity(1, "Egypt", "Misr")), countryDao().getAll().first())
            // getCityById takes the id as a String and returns one entity directly, not a Flow.
            assertEquals(CityEntity(10, "Cairo", "Al Qahira", 1), cityDao().getCityById("10"))
            // getAreasByCityId also takes a language code; with a single area its ordering cannot
            // show here.
            assertEquals(listOf(AreaEntity(100, 10, "Maadi", "Al Maadi")), areaDao().getAreasByCityId(10, "en").first())
            assertEquals(listOf(CovidEntity(2, "PCR", null)), covidDao().getAll().first())
            assertEquals(listOf(BundleEntity(3, "Checkup", "Fahs")), bundleDao().getAllBundles().first())
            assertEquals(listOf(ScanEntity(4, "MRI", null, "Magnetic", "Rneen")), scanDao().getAll().first())
            assertEquals(listOf(LabEntity(5, "CBC", "Sura")), labDao().getAll().first())
            assertEquals(listOf(DoctorTitleEntity(6, "Ostaz", "Professor")), doctorTitleDao().getAll().first())
            assertEquals(listOf(DoctorTypeEntity(7, "Dentist")), doctorTypeDao().getAll().first())
            assertEquals(listOf(RelationEntity(8, "Son", null)), relationDao().getAll().first())
            close()
        }
    }

    @Test
    fun citiesAreListedByTheNameOfTheChosenLanguageAndASavedListReplacesRowsById() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        val cities = db.cityDao()
        cities.insertCities(listOf(CityEntity(1, "Zagazig", "Alef", 1), CityEntity(2, "Aswan", "Yaa", 1), CityEntity(3, "Luxor", "Baa", 2)))
        // With "en" the order follows enName: Aswan (2), Luxor (3), Zagazig (1).
        assertEquals(listOf(2, 3, 1), cities.getAllCities("en").first().map { it.id })
        // With "ar" it follows the second name: Alef (1), Baa (3), Yaa (2).
        assertEquals(listOf(1, 3, 2), cities.getAllCities("ar").first().map { it.id })
        // An unknown language code still returns the country's cities: ids 1 and 2 of country 1,
        // with city 3 of country 2 left out.
        assertEquals(listOf(1, 2), cities.getCitiesByCountryId(1, "xx").first().map { it.id })
        // Inserting id 3 again with a new enName replaces the row instead of failing or adding a
        // second one, so the DAO's insert resolves conflicts by replacing.
        cities.insertCities(listOf(CityEntity(3, "Luxor City", "Baa", 2)))
        assertEquals("Luxor City", cities.getCityById("3").enName)
        db.close()
    }
}
