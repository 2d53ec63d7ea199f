package v1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class f_2
  implements e_2
{
  public final RoomDatabase a;
  public final f_2$a b;

  public f_2(RoomDatabase database)
  {
    this.a = database;
    this.b = new f_2$a(database);
  }
  
  /**
   * Returns null both when the key is absent and when its stored value is NULL.
   */
  public final Long a(String key)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
    query.bindString(1, key);
    a.assertNotSuspendingTransaction();
    Cursor cursor = a.query(query);
    try
    {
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
  
  public final void b(d_2 preference)
  {
    a.assertNotSuspendingTransaction();
    // The insert sits in try/finally, so endTransaction runs even when the insert throws.
    a.beginTransaction();
    try
    {
      b.insert(preference);
      a.setTransactionSuccessful();
    }
    finally
    {
      a.endTransaction();
    }
  }
}
