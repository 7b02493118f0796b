package app.database.dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO for BenefitEntity, in the shape Room's compiler gives it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BenefitDaoImpl implements BenefitDao {
  public final RoomDatabase __db;

  public BenefitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
