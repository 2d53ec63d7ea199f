package v1;

import android.database.Cursor;

import java.util.ArrayList;

public final class c
  implements b_2
{
  public final a1.h_2 a;
  public final c$a b;

  public c(a1.h_2 database)
  {
    a = database;
    b = new c$a(database);
  }
  
  /**
   * Returns the ids of work specs that list the given id as a prerequisite.
   */
  public final ArrayList a(String prerequisiteId)
  {
    a1.j_2 query = a1.j_2.i(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
    // A null id binds as SQL NULL, which never matches '=', giving an empty list.
    if (prerequisiteId == null) {
      query.o(1);
    } else {
      query.p(1, prerequisiteId);
    }
    a.b();
    Cursor cursor = a.g(query);
    ArrayList list;
    try
    {
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0));
      }
    }
    finally
    {
      // Cursor and query are released even when reading throws.
      cursor.close();
      query.q();
    }
    return list;
  }
  
  public final boolean b(String workSpecId)
  {
    // True when every prerequisite is in state 2, or there are none; the count query always yields
    // one row.
    a1.j_2 query = a1.j_2.i(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
    if (workSpecId == null) {
      query.o(1);
    } else {
      query.p(1, workSpecId);
    }
    a.b();
    Cursor cursor = a.g(query);
    try
    {
      return cursor.moveToFirst() && cursor.getInt(0) != 0;
    }
    finally
    {
      cursor.close();
      query.q();
    }
  }
}
