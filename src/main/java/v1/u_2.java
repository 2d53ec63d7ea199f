package v1;

import android.database.Cursor;

import java.util.ArrayList;

public final class u_2
  implements t
{
  public final a1.h_2 a;
  public final u_2$a b;

  public u_2(a1.h_2 database)
  {
    this.a = database;
    this.b = new u_2$a(database);
  }
  
  public final ArrayList a(String workSpecId)
  {
    // DISTINCT returns each tag once even if stored repeatedly for the work spec.
    a1.j_2 query = a1.j_2.i(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
    // A null id binds as NULL and matches nothing, so the list is empty.
    if (workSpecId == null) {
      query.o(1);
    } else {
      query.p(1, workSpecId);
    }
    this.a.b();
    Cursor cursor = this.a.g(query);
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
      // Released in finally so a failed read leaks neither cursor nor query.
      cursor.close();
      query.q();
    }
    return list;
  }
}
