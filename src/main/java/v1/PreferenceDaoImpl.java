/*
 * Reads and writes the Preference table's long values through Room; reads use a one-parameter
 * query released in finally, and writes go through PreferenceInsertionAdapter inside a
 * transaction.
 */
package v1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.Preference;

public final class PreferenceDaoImpl
  implements PreferenceDao
{
  public final RoomDatabase db;
  public final PreferenceInsertionAdapter insertionAdapter;

  public PreferenceDaoImpl(RoomDatabase database)
  {
    this.db = database;
    this.insertionAdapter = new PreferenceInsertionAdapter(database);
  }
  
  /**
   * Returns null both when the key is absent and when its stored value is NULL.
   */
  public final Long getLongValue(String key)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
    query.bindString(1, key);
    db.assertNotSuspendingTransaction();
    Cursor cursor = db.query(query);
    try
    {
      // Only the first row is read.
      if (cursor.moveToFirst() && !cursor.isNull(0)) {
        return Long.valueOf(cursor.getLong(0));
      }
      return null;
    }
    finally
    {
      cursor.close();
      query.release();
    }
  }
  
  public final void insertPreference(Preference preference)
  {
    db.assertNotSuspendingTransaction();
    // The insert sits in try/finally, so db.endTransaction() runs even when the insert throws.
    db.beginTransaction();
    try
    {
      insertionAdapter.insert(preference);
      // Reached only if the insert returns normally; otherwise endTransaction rolls the insert
      // back.
      db.setTransactionSuccessful();
    }
    finally
    {
      db.endTransaction();
    }
  }
}
