package v1;

import android.database.Cursor;

public final class f_2
  implements e_2
{
  public final a1.h_2 a;
  public final f_2$a b;

  public f_2(a1.h_2 database)
  {
    this.a = database;
    this.b = new f_2$a(database);
  }
  
  /**
   * Returns null both when the key is absent and when its stored value is NULL.
   */
  public final Long a(String key)
  {
    a1.j_2 query = a1.j_2.i(1, "SELECT long_value FROM Preference where `key`=?");
    query.p(1, key);
    a.b();
    Cursor cursor = a.g(query);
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
      query.q();
    }
  }
  
  public final void b(d_2 preference)
  {
    a.b();
    // The insert sits in try/finally, so a.f() runs even when the insert throws.
    a.c();
    try
    {
      b.e(preference);
      a.h();
    }
    finally
    {
      a.f();
    }
  }
}
