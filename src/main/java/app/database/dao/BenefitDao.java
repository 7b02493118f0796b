package app.database.dao;

import androidx.room.Dao;

/**
 * Room DAO of BenefitEntity (ConfigurationsDatabase.benefitDao()). No code queries the table
 * yet, so it declares no queries.
 */
@Dao
public interface BenefitDao {
}
