/*
 * Gives Room the insert-or-replace statement for Preference rows and binds a Preference's key and
 * long value to its two placeholders, in column-list order.
 */
package v1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

public final class PreferenceInsertionAdapter
  extends EntityInsertionAdapter
{
  public PreferenceInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    // On a key conflict the old row is replaced, so the latest saved value wins.
    return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity)
  {
    // Any other entity type fails this cast with ClassCastException.
    Preference preference = (Preference) entity;
    String key = preference.mKey;
    if (key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, key);
    }
    Long value = preference.mValue;
    // A null value is stored as NULL, which a later read reports as null.
    if (value == null) {
      statement.bindNull(2);
    } else {
      // Reached only for a non-null value, so unboxing the Long here cannot throw.
      statement.bindLong(2, value);
    }
  }
}
